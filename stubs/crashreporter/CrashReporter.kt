// Stand-in for the crash-report SDK that the app configures (GarbevoApplication) and logs to (TaggedLogger);
// the SDK is not served by the registry. It keeps what it is given in memory and writes it to Logcat.
package crashreporter

import android.util.Log

/** What the Application hands the SDK: its list of features, read when the SDK starts. */
interface CrashReporterHost {
    fun a(): List<CrashReporterFeature>
}

interface CrashReporterFeature

/** The core feature; its block configures it. */
class CoreFeature(val configure: () -> Unit) : CrashReporterFeature

/** Crash reports, with the switches the app sets. */
class CrashReportFeature(val settings: CrashReportSettings) : CrashReporterFeature

class CrashReportSettings {
    var r_3 = false
    var q = false
}

/** Non-fatal reports, with the switch the app sets. */
class NonFatalFeature(val settings: NonFatalSettings) : CrashReporterFeature

class NonFatalSettings {
    var a_3 = false
}

object CrashReporter {
    val logs = mutableListOf<String>()
    val exceptions = mutableListOf<Pair<Throwable, String?>>()

    fun log(msg: String) {
        logs += msg
        Log.i("CrashReporter", msg)
    }

    fun logException(t: Throwable, tag: String?) {
        exceptions += t to tag
        Log.w("CrashReporter", tag, t)
    }
}
