/*
 * Covers the sign-in outcomes that leave the user signed out: a cancelled picker, no account, a
 * credential without a token, and a failing registration call. Each test starts LoginActivity in
 * @Before and sets one flag on GoogleAccounts or BackendServer before tapping the Google button.
 * It then reads the LoginViewModel state and the latest toast. Finally it checks that the button
 * still shows and that no other activity started.
 */
package com.seltaren.garbevo.ui.login

import androidx.lifecycle.ViewModelProvider
import app.login.LoginViewModel
import backend.BackendServer
import com.seltaren.garbevo.AppDriver
import core.SignInCancelled
import core.SignInFailed
import googlesignin.GoogleAccounts
import loginstate.ErrorState
import loginstate.SignInRequired
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Sign-in's other ends: each leaves the user on the sign-in screen, signed out, with what the code shows for it. */
@RunWith(RobolectricTestRunner::class)
class SignInJobBranchesTest {
    @get:Rule
    val driver = AppDriver()
    private lateinit var login: LoginActivity
    /**
     * A getter, so each read fetches the view model again and the flow's current value, not a
     * snapshot taken once.
     */
    private val state get() = ViewModelProvider(login)[LoginViewModel::class.java].loginStateFlow.value

    @Before
    fun start() {
        login = driver.start(LoginActivity::class.java) as LoginActivity
    }

    private fun signIn() {
        // Adding an account lets the credential path go on; the no-account test skips this helper
        // and taps the button directly.
        GoogleAccounts.accounts += GoogleAccounts.Account("anna@example.com", "Анна", null)
        driver.tap("Войти через Google")
    }

    private fun assertStillAtSignIn() {
        assertTrue("Войти через Google" in driver.texts())
        assertEquals(listOf(login), driver.started)
    }

    @Test
    fun cancelledSignInShowsThePromptAgainWithoutAMessage() {
        GoogleAccounts.cancelNext = true
        signIn()
        assertEquals(ErrorState(SignInCancelled), state)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertStillAtSignIn()
    }

    @Test
    fun noAccountShowsTheAccountNotFoundDialogUntilClosed() {
        driver.tap("Войти через Google")
        assertTrue("Аккаунт не найден" in driver.texts())
        driver.tap("OK")
        assertEquals(SignInRequired, state)
        assertTrue("Аккаунт не найден" !in driver.texts())
        assertStillAtSignIn()
    }

    @Test
    fun credentialWithoutTokenFailsWithAMessage() {
        GoogleAccounts.withoutTokenNext = true
        signIn()
        assertEquals(SignInFailed, (state as ErrorState).error)
        assertEquals((state as ErrorState).message!!, ShadowToast.getTextOfLatestToast())
        // The email is compared with its quotes because the stored value's string form includes
        // them; no match means no user was registered.
        assertTrue(BackendServer.users.values.none { it["email"].toString() == "\"anna@example.com\"" })
        assertStillAtSignIn()
    }

    @Test
    fun registrationErrorFailsWithTheBackendsMessage() {
        BackendServer.failing += "api/v1/bondana/apple-id"
        signIn()
        assertEquals(SignInFailed, (state as ErrorState).error)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"))
        assertStillAtSignIn()
    }
}
