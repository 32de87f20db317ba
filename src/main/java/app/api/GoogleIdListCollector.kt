package app.api

import app.search.OffsetFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * For [ModeEnum.GoogleId] returns a [Flow] derived from the stored
 * [ListId.GoogleId] setting; for any other mode, including `null`,
 * a flow that emits a single `null`.
 */
class GoogleIdListCollector(
    private val settings: SettingsRepository
) {
    /**
     * Any mode other than GoogleId, null included, gives a flow that emits one null and completes.
     */
    operator fun invoke(mode: ModeEnum?): Flow<String?> {
        return if (mode != ModeEnum.GoogleId) {
            flowOf(null)
        } else {
            OffsetFlow(
                DualModeCollector(
                    settings.rawDataStore.data,
                    ListId.GoogleId,
                    1
                ),
                13
            )
        }
    }
}
