package com.seltaren.garbevo.ui.updateapp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.theme.Container
import app.update.UpdateSource
import app.updatecheck.UpdateChecker
import base.BaseActivity
import bond.model.AppVersionInfo
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * The update prompt. The version shown is the one the opener passed ([EXTRA_VERSION]), else the
 * one this screen's [UpdateChecker] finds (it checks at most once a day). A store button opens that
 * store's page, the app's own download opens the APK link; every answer closes the screen, and
 * "remind tomorrow" also puts the next check a day ahead ([UpdateChecker.onUpdateSource]).
 */
@AndroidEntryPoint(BaseActivity::class)
class UpdateActivity : Hilt_UpdateActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponent.from(this).viewModelFactory

    private val checker by viewModels<UpdateChecker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val passed = versionExtra(intent)
        setContent {
            Container(false) {
                Surface {
                    val latest by checker.latestVersion.collectAsState()
                    val info = passed ?: latest
                    if (info != null) {
                        UpdatePrompt(info, { source -> onUpdateSource(info, source) })
                    }
                }
            }
        }
    }

    private fun onUpdateSource(info: AppVersionInfo, source: UpdateSource) {
        checker.onUpdateSource(source)
        updateSourceUrl(this, info, source)?.let { url ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Timber.tag("UpdateActivity").e(e, "No app opens %s", url)
            }
        }
        finish()
    }

    companion object {
        /** An [AppVersionInfo] to offer at once, e.g. the one the opener's own check found. */
        const val EXTRA_VERSION = "app_version_info"

        fun intent(context: Context, info: AppVersionInfo): Intent =
            Intent(context, UpdateActivity::class.java).putExtra(EXTRA_VERSION, info)

        private fun versionExtra(intent: Intent): AppVersionInfo? =
            if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(EXTRA_VERSION, AppVersionInfo::class.java)
            else @Suppress("DEPRECATION") intent.getParcelableExtra(EXTRA_VERSION)
    }
}
