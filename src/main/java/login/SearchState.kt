package login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.seltaren.garbevo.ui.onboarding.OnboardingActivity
import com.seltaren.garbevo.ui.search.SearchActivity
import onboarding.OnboardingState

/** visible once the user is signed in: the app then leaves sign-in for the tour or the search screen. */
data class SearchState(val visible: Boolean) {

    fun load(context: Context, onboarding: OnboardingState, activity: Activity) {
        if (!visible) return
        val next = when (onboarding) {
            OnboardingState.Unknown -> return
            OnboardingState.Required -> OnboardingActivity::class.java
            OnboardingState.Done -> SearchActivity::class.java
        }
        context.startActivity(Intent(context, next))
        activity.finish()
    }
}
