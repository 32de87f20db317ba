/*
 * Checks how a TaggedLogger routes Timber calls to Crashlytics and CrashReporter. Each test logs
 * through a type-1 logger and then inspects the logs and exceptions recorded on
 * Firebase.crashlytics and on CrashReporter, which are emptied before every test. The cases cover
 * a tagged error with a throwable, cancellations with debug lines, and warnings and errors without
 * a message.
 */
package app.di

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import crashreporter.CrashReporter
import kotlinx.coroutines.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/** The app's logging as GarbevoApplication plants it: type 1 forwards to the planted type-0 logger. */
@RunWith(RobolectricTestRunner::class)
class TaggedLoggerTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own logger.
     */
    private val forest = TaggedLogger(1)

    @Before
    fun clear() {
        // Robolectric runs the Application's onCreate before each test while Timber's forest outlives it:
        // one logger stays planted, as in the app.
        Timber.forest().dropLast(1).forEach(Timber::uproot)
        // The recorded logs and exceptions are shared lists that outlive a test, so all four are
        // emptied here.
        Firebase.crashlytics.logs.clear()
        Firebase.crashlytics.exceptions.clear()
        CrashReporter.logs.clear()
        CrashReporter.exceptions.clear()
    }

    @Test
    fun errorWithThrowableIsReportedUnderItsTagOnce() {
        val error = IllegalStateException("boom")
        forest.tag("LoginViewModel")
        forest.e(error, "retry %d", 3)
        // This second error carries neither a message nor a tag, because the tag set above applies
        // to the first call only, so CrashReporter records null for it.
        forest.e(error)

        assertEquals(listOf(error, error), Firebase.crashlytics.exceptions)
        // Crashlytics lines hold the level and the formatted message, with 3 substituted for %d,
        // and no tag prefix.
        assertTrue(Firebase.crashlytics.logs[0].startsWith("[ERROR] retry 3\n"))
        assertEquals(listOf(error to "LoginViewModel", error to null), CrashReporter.exceptions)
        assertTrue(CrashReporter.logs[0].startsWith("[LoginViewModel] [ERROR] retry 3"))
        assertTrue(CrashReporter.logs[1].startsWith("[null] [ERROR] "))
    }

    @Test
    fun cancellationAndDebugAreNotReported() {
        forest.e(CancellationException("left the screen"))
        // An exception whose cause is a CancellationException also counts as a cancellation and is
        // not reported.
        forest.e(RuntimeException(CancellationException("inner")))
        forest.d("loaded %s", "bonds")

        assertTrue(Firebase.crashlytics.logs.isEmpty())
        assertTrue(CrashReporter.logs.isEmpty())
    }

    @Test
    fun warningsAndMessagelessErrorsLeaveBreadcrumbsOnly() {
        forest.w()
        forest.e()

        // Called with no arguments, w() and e() still leave these fixed breadcrumb texts, but they
        // record no exception.
        assertEquals(listOf("[WARN] Empty bonds list in pager", "[ERROR] Unexpected type of credential"), Firebase.crashlytics.logs)
        assertTrue(Firebase.crashlytics.exceptions.isEmpty())
    }
}
