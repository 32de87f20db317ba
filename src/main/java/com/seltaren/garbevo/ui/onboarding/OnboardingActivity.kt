package com.seltaren.garbevo.ui.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.bond.flow.ActionFunction0
import app.report.ui.ReportListScreen
import app.theme.Container
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The onboarding tour. Its content is what app/onboarding/OnboardingContent.java builds (kind 2:
 * the theme, kind 1: a Surface, kind 0: the tour), written here as source because Java cannot
 * call material3's Surface. Closing the tour opens the search screen and finishes this activity
 * (ActionFunction0 case 1).
 */
@AndroidEntryPoint(BaseActivity::class)
class OnboardingActivity : Hilt_OnboardingActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponent.from(this).viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Container(false) {
                Surface {
                    // Built once per activity, so onFinish stays the same object across calls.
                    val onFinish = remember(this@OnboardingActivity) { ActionFunction0(1, this@OnboardingActivity) }
                    // A null view model: the screen takes the activity's.
                    ReportListScreen(null, onFinish)
                }
            }
        }
    }
}
