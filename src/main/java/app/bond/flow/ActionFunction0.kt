package app.bond.flow

import android.content.Context
import android.content.Intent
import com.seltaren.garbevo.ui.onboarding.OnboardingActivity
import com.seltaren.garbevo.ui.search.SearchActivity
import common.findActivity

/**
 * Dispatches on caseIndex, casting captured to the type each case expects. The other cases that R8
 * merged in here stand in ActionFunction0Parts.kt, which is not built (see README).
 */
class ActionFunction0(val caseIndex: Int, val captured: Any?) : () -> Any? {

	override fun invoke(): Any? = when (caseIndex) {
		1 -> {
			val activity = captured as OnboardingActivity
			val intent = Intent(activity, SearchActivity::class.java)
			activity.startActivity(intent)
			// Finishing after the launch keeps onboarding out of the back stack.
			activity.finish()
			Unit
		}
		8 -> {
			val activity = (captured as Context).findActivity()
			if (activity != null) activity.finish()
			Unit
		}
		else -> throw UnsupportedOperationException("ActionFunction0 case " + caseIndex + " is not built")
	}
}
