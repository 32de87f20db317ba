/*
 * Keeps two file-backed DataStores of LiveQuoteVolumesDto behind WatchlistStore, one for list
 * volumes and one for adviser volumes. Adviser volumes are read as a flow and replaced through
 * CreateVolumesAction. syncVolumes resets both stores to empty.
 */
package app.api

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import app.search.OffsetFlow
import bond.model.LiveQuoteVolumes
import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumesDto
import kotlinx.coroutines.flow.Flow

class WatchlistDataStore(context: Context) : WatchlistStore {
    private val listVolumesStore = context.listVolumesStore
    private val adviserVolumesStore = context.adviserVolumesStore

    @Suppress("UNCHECKED_CAST")
    override val adviserVolumes = OffsetFlow(adviserVolumesStore.data, 11) as Flow<LiveQuoteVolumes>

    override suspend fun saveAdviserVolumes(volumes: LiveQuoteVolumes) {
        // updateData runs the action on the currently stored value and persists whatever it
        // returns.
        adviserVolumesStore.updateData(CreateVolumesAction(volumes, null) as suspend (LiveQuoteVolumesDto) -> LiveQuoteVolumesDto)
    }

    override suspend fun syncVolumes() {
        // The adviser store is cleared first, then the list store. The two writes are separate, so
        // a failure in the second leaves the first already emptied.
        adviserVolumesStore.updateData {
            LiveQuoteVolumesDto.empty()
        }
        listVolumesStore.updateData {
            LiveQuoteVolumesDto.empty()
        }
    }

    companion object {
        private const val LIST_VOLUMES_FILE = "list_volumes.json"
        private const val ADVISER_VOLUMES_FILE = "adviser_volumes.json"

        /**
         * Both files get their own delegate-held DataStore per process, sharing one serializer.
         */
        private val Context.listVolumesStore: DataStore<LiveQuoteVolumesDto> by dataStore(LIST_VOLUMES_FILE, LiveQuoteVolumesSerializer.INSTANCE)
        private val Context.adviserVolumesStore: DataStore<LiveQuoteVolumesDto> by dataStore(ADVISER_VOLUMES_FILE, LiveQuoteVolumesSerializer.INSTANCE)
    }
}
