package app.logging

import app.di.TaggedLogger

/**
 * The app's logger: a TaggedLogger of type 1, which forwards each call (tag, d, e ...) to every
 * TaggedLogger planted in Timber.
 */
object LoggerProvider {
    @JvmField
    val logger: TaggedLogger = TaggedLogger(1)

    @JvmField
    val instance: TaggedLogger = logger
}
