package app.search

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Saves a boolean user setting.
 *
 * A failed save is only logged.
 *
 * @property viewModel The owning [SearchViewModel].
 * @property enabled The [Boolean] being processed.
 */
public class SaveBooleanContinuation(
    private val viewModel: SearchViewModel,
    private val enabled: Boolean
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // A failed save is logged under the SearchViewModel tag and not rethrown, so the caller
        // never sees it.
        viewModel.userSettingsRepository.saveFlag(enabled)
            .onFailure { error ->
                Timber.tag("SearchViewModel").e(error, "SaveUserSettingsState")
            }
    }
}
