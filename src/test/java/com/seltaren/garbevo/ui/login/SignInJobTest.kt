/*
 * Drives a full first run. A Google account is added, sign-in registers the user with
 * BackendServer and moves from LoginActivity to the onboarding tour, and three taps through the
 * tour reach SearchActivity. It then checks what the tour left in the app graph: a stored
 * onboarding version and an analytics event. Finally it starts LoginActivity again to show that,
 * with the user signed in and the tour done, the next activity is the search screen.
 */
package com.seltaren.garbevo.ui.login

import app.analytics.Analytics
import app.di.AppComponent
import app.onboarding.data.OnboardingStore
import backend.BackendServer
import com.seltaren.garbevo.AppDriver
import com.seltaren.garbevo.ui.onboarding.OnboardingActivity
import com.seltaren.garbevo.ui.search.SearchActivity
import googlesignin.GoogleAccounts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Through the app: sign-in, the tour, the search; the next start goes straight to the search. */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {
    @get:Rule
    val driver = AppDriver()

    @Test
    fun signInLeadsThroughTheTourToSearchAndTheNextStartSkipsBoth() {
        GoogleAccounts.accounts += GoogleAccounts.Account("ivan.petrov@example.com", "Иван", "Петров")
        val login = driver.start(LoginActivity::class.java)
        driver.tap("Войти через Google")
        assertTrue(login.isFinishing)
        assertTrue(driver.current is OnboardingActivity)
        assertTrue(BackendServer.users.values.any { it["email"].toString() == "\"ivan.petrov@example.com\"" })

        driver.tap("Далее")
        driver.tap("Далее")
        driver.tap("Начать")
        assertTrue(driver.started.first { it !is OnboardingActivity && it !is LoginActivity } is SearchActivity)
        val graph = AppComponent.from(driver.app)
        assertEquals("1.13.0", runBlocking { (graph.onboardingStoreProvider.get() as OnboardingStore).dataStore.data.first().version })
        assertTrue((graph.analyticsProvider.get() as Analytics).amplitude.events.any { it.toString().contains("onboarding_is_close") })

        // A second start: the stored user is loaded from the backend, and the tour is not shown again.
        val before = driver.started.size
        driver.start(LoginActivity::class.java)
        // Dropping before + 1 entries removes both the earlier activities and the new
        // LoginActivity, leaving only what it started next.
        val next = driver.started.drop(before + 1)
        assertTrue(next.first() is SearchActivity)
        assertTrue(next.none { it is OnboardingActivity })
    }
}
