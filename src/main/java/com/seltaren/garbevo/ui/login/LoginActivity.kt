/*
 * Hosts sign-in: onCreate sets Compose content made of the app theme, a Surface and SignInRoute,
 * which is driven by a LoginViewModel.
 */
package com.seltaren.garbevo.ui.login

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.Surface
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.login.LoginViewModel
import app.theme.Container
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import signin.SignInRoute

/** The launcher: sign-in, which then leads to the tour or the search screen. */
@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Overriding the factory makes the viewModels() delegate below build LoginViewModel through
     * AppComponent's factory instead of the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponent.from(this).viewModelFactory

    /**
     * Created lazily on first read inside setContent, and kept across configuration changes.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Container(false) { Surface { SignInRoute(viewModel) } } }
    }
}
