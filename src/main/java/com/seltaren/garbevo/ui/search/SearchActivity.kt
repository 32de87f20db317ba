package com.seltaren.garbevo.ui.search

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di.AppComponent
import app.events.SearchScreenContent2
import app.search.SearchViewModel
import base.BaseActivity
import com.seltaren.garbevo.ui.updateapp.UpdateActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The main screen: bond search and the watchlists. Opened after sign-in (login.SearchState) and at
 * the end of the onboarding tour; it offers the update prompt (UpdateActivity) when its view model
 * finds a newer version. Its content is app/events/SearchScreenContent2 kind 2 (the theme,
 * then a Surface, then the search screen of [viewModelState]'s view model).
 */
@AndroidEntryPoint(BaseActivity::class)
class SearchActivity : Hilt_SearchActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponent.from(this).viewModelFactory

    /** The screen's view model, created on first read (SearchScreenContent2 kind 0 reads it). */
    @JvmField
    val viewModelState: Lazy<SearchViewModel> = viewModels<SearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = SearchScreenContent2(this, 2)
        // The content is a compiled composable lambda: it is called with the current composer.
        setContent { content.invoke(currentComposer, 0) }
        // The update check (at most once a day, the repository decides) runs once per start of
        // the screen; a newer version opens the update prompt with that version.
        if (savedInstanceState == null) {
            // A shared list's link (the intent's data) adds that list.
            intent?.data?.let { viewModelState.value.importSharedList(it) }
            lifecycleScope.launch {
                viewModelState.value.checkForAppUpdate(this@SearchActivity)
                    ?.let { startActivity(UpdateActivity.intent(this@SearchActivity, it)) }
            }
        }
    }

    companion object {
        /** Compose's stability flags for this class (0: stable), read by SearchScreenContent2. */
        @JvmField
        val stableFlags: Int = 0
    }
}
