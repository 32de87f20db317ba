/*
 * Saves the banner clue matrix and logs under the view model's tag only when the returned Result
 * holds a failure.
 */
package app.search

import app.core.logging.LoggerProvider

private suspend fun SearchViewModel.logBannerError() {
    val error = showBannerClueAdviserMatrix.save().exceptionOrNull()
    if (error != null) {
        val logger = LoggerProvider.logger
        logger.setTag("SearchViewModel")
        logger.error(error, "Failed to save show banner clue adviser matrix")
    }
}
