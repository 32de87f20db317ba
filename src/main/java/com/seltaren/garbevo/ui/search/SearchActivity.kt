package com.seltaren.garbevo.ui.search

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.events.SearchScreenContent2
import app.search.SearchViewModel
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The main screen: bond search and the watchlists. Opened after sign-in (login.SearchState) and at
 * the end of the onboarding tour. Its content is app/events/SearchScreenContent2 kind 2 (the theme,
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
    }

    companion object {
        /** Compose's stability flags for this class (0: stable), read by SearchScreenContent2. */
        @JvmField
        val stableFlags: Int = 0
    }
}
