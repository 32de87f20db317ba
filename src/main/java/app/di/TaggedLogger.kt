/*
 * Sends log calls to Firebase Crashlytics and CrashReporter, and carries a per-thread tag from
 * tag() into the next report. A type-1 instance passes each call on to every TaggedLogger in
 * Timber's forest. A type-0 instance builds a final message in log(priority, t, message, args).
 * That method reads and clears the thread-local tag, drops cancellations, skips VERBOSE and DEBUG,
 * and sends everything else to both services. Timber's tagged path first strips the trace Timber
 * appended and stores the tag, then calls the same method.
 */
package app.di

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import crashreporter.CrashReporter
import java.util.concurrent.CancellationException
import timber.log.Timber

// A logger of type 1 forwards every call to all planted loggers; type 0 reports to the crash services.
class TaggedLogger(
    @JvmField val type: Int
) : Timber.Tree() {

    /**
     * Holds a per-thread tag for the next type-0 report on the same thread. log clears it after
     * reading, so a tag applies to one report only.
     */
    @JvmField
    val tag = ThreadLocal<String>()

    /**
     * Sets the tag on every planted TaggedLogger, not on this instance unless it is in that list.
     */
    fun tag(tag: String) {
        // Only TaggedLogger instances in the forest are updated, and other planted trees get no
        // tag. The value is thread-local, so it affects only later calls made on the calling
        // thread.
        for (logger in Timber.forest().filterIsInstance<TaggedLogger>()) {
            logger.tag.set(tag)
        }
    }

    /**
     * Each overload follows the same pattern: type 1 re-sends the same arguments to every planted
     * TaggedLogger, and any other type builds a report directly. For type 0 a DEBUG report is
     * filtered out later, but it still clears the thread's pending tag.
     */
    override fun d(t: Throwable?) {
        when (type) {
            1 -> for (logger in Timber.forest().filterIsInstance<TaggedLogger>()) {
                logger.d(t)
            }
            else -> log(Log.DEBUG, t, null)
        }
    }

    override fun d(message: String?, vararg args: Any?) {
        when (type) {
            1 -> for (logger in Timber.forest().filterIsInstance<TaggedLogger>()) {
                logger.d(message, *args)
            }
            else -> log(Log.DEBUG, t = null, message = message, args = *args)
        }
    }

    override fun e(t: Throwable?) {
        when (type) {
            1 -> for (logger in Timber.forest().filterIsInstance<TaggedLogger>()) {
                logger.e(t)
            }
            else -> log(Log.ERROR, t, null)
        }
    }

    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        when (type) {
            1 -> for (logger in Timber.forest().filterIsInstance<TaggedLogger>()) {
                logger.e(t, message, *args)
            }
            else -> log(Log.ERROR, t, message = message, args = *args)
        }
    }

    /**
     * Reports an ERROR with fixed text and no throwable, so type 0 sends it as a text line only
     * and records no exception.
     */
    fun e(vararg args: Any?) {
        when (type) {
            1 -> for (logger in Timber.forest().filterIsInstance<TaggedLogger>()) {
                logger.e(*args)
            }
            else -> log(Log.ERROR, t = null, message = "Unexpected type of credential", args = *args)
        }
    }

    /**
     * Reports a WARN with fixed text and no throwable, so type 0 sends it as a plain text line in
     * both services.
     */
    fun w(vararg args: Any?) {
        when (type) {
            1 -> for (logger in Timber.forest().filterIsInstance<TaggedLogger>()) {
                logger.w(*args)
            }
            else -> log(Log.WARN, t = null, message = "Empty bonds list in pager", args = *args)
        }
    }

    // Timber's own entry points (w, i, v with a message) arrive here with the tag they were given.
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (type == 1) {
            for (logger in Timber.forest().filterIsInstance<TaggedLogger>()) {
                logger.log(priority, tag, message, t)
            }
            return
        }
        // Timber has already appended the stack trace; remove it so it is added only once below.
        val trace = t?.stackTraceToString()
        // Example: "load failed\n<trace>" with t set becomes "load failed". A message equal to the
        // trace alone becomes empty, and the next log then rebuilds the message from t's trace.
        val ownMessage = when {
            trace == null -> message
            message == trace -> ""
            else -> message.removeSuffix("\n" + trace)
        }
        // The tag is stored before the call because the next log reads it from the thread-local,
        // not from a parameter.
        this.tag.set(tag)
        log(priority, t, ownMessage)
    }

    override fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        // Reading and then removing the tag keeps a later report from reusing it. When no tag was
        // set, finalTag is null and appears as "[null]" in CrashReporter lines.
        val finalTag = tag.get()
        if (finalTag != null) {
            tag.remove()
        }
        val finalMessage: String = if (message.isNullOrEmpty()) {
            if (t == null) {
                return // Swallow message if it's null and there's no throwable.
            }
            t.stackTraceToString()
        } else {
            // Example: message "id=%d" with args (5) and no throwable gives "id=5". With a
            // throwable, its stack trace follows on a new line.
            val msg: String = if (args.isEmpty()) message else message.format(*args)
            if (t == null) {
                msg
            } else {
                msg + "\n" + t.stackTraceToString()
            }
        }

        when (type) {
            0 -> {
                val priorityString: String
                val isError = priority == Log.ERROR
                val isWarnOrInfo = priority == Log.WARN || priority == Log.INFO

                when (priority) {
                    Log.VERBOSE -> priorityString = "VERBOSE"
                    Log.DEBUG -> priorityString = "DEBUG"
                    Log.INFO -> priorityString = "INFO"
                    Log.WARN -> priorityString = "WARN"
                    Log.ERROR -> priorityString = "ERROR"
                    else -> priorityString = "UNKNOWN"
                }

                // Cancellations are dropped before any report, at any priority, whether they are
                // the throwable itself or its immediate cause.
                if (t is CancellationException || t?.cause is CancellationException) {
                    return
                }

                // Only INFO, WARN, ERROR and unknown priorities go past this point.
                if (!(priority == Log.VERBOSE || priority == Log.DEBUG)) {
                    when {
                        // Only an ERROR with a throwable records an exception, in both services;
                        // every other branch sends text lines only. Crashlytics lines leave out
                        // the tag, while CrashReporter lines include it.
                        isError && t != null -> {
                            Firebase.crashlytics.log(
                                "[$priorityString] $finalMessage"
                            )
                            Firebase.crashlytics.recordException(t)
                            CrashReporter.log(
                                msg = "[$finalTag] [$priorityString] $finalMessage"
                            )
                            CrashReporter.logException(t, finalTag)
                        }
                        isError && t == null -> {
                            Firebase.crashlytics.log(
                                "[$priorityString] $finalMessage"
                            )
                            CrashReporter.log(
                                msg = "[$finalTag] [$priorityString] $finalMessage"
                            )
                        }
                        // For WARN and INFO, the throwable's toString is appended instead of being
                        // recorded. finalMessage already holds its stack trace at this point.
                        isWarnOrInfo && t != null -> {
                            Firebase.crashlytics.log(
                                "[$priorityString] ($finalMessage): $t"
                            )
                            CrashReporter.log(
                                msg = "[$finalTag] [$priorityString] ($finalMessage): $t"
                            )
                        }
                        isWarnOrInfo -> {
                            Firebase.crashlytics.log(
                                "[$priorityString] $finalMessage"
                            )
                            CrashReporter.log(
                                msg = "[$finalTag] [$priorityString] $finalMessage"
                            )
                        }
                        else -> {
                            // Unknown priorities send the throwable's toString and the message as
                            // two separate lines to each service.
                            if (t != null) {
                                Firebase.crashlytics.log(
                                    "[$priorityString] $t"
                                )
                                CrashReporter.log(
                                    msg = "[$finalTag] [$priorityString] $t"
                                )
                            }
                            Firebase.crashlytics.log(
                                "[$priorityString] $finalMessage"
                            )
                            CrashReporter.log(
                                msg = "[$finalTag] [$priorityString] $finalMessage"
                            )
                        }
                    }
                }
            }
            else -> throw AssertionError()
        }
    }
}
