/*
 * Two private helpers: one logs a combined adviser input failure under the view model's tag, the
 * other closes a referenced resource.
 */
package app.search

import app.logging.LoggerProvider
import kotlin.jvm.internal.Ref

private suspend fun SearchViewModel.handleCombinedInputError(error: Throwable) {
    val logger = LoggerProvider.logger
    logger.tag("SearchViewModel")
    logger.e(error, "Failed to observe combined adviser input.")
}

private suspend fun SearchViewModel.closeQuietly(ref: Ref.ObjectRef<AutoCloseable?>) {
    // A null element is skipped, and any exception from close is dropped.
    runCatching {
        ref.element?.close()
    }
}
