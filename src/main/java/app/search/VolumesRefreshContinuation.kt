/*
 * Syncs live quote volumes into the list volume store as a ListVolumesUpdate; like the adviser
 * sync, this requires volumesStore to be a VolumeStores.
 */
package app.search

import app.api.ListVolumesUpdate
import app.api.VolumeStores
import bond.model.LiveQuoteVolumes

internal suspend fun volumesRefreshContinuation(
    viewModel: SearchViewModel,
    volumes: LiveQuoteVolumes,
) {
    (viewModel.volumesStore as VolumeStores).listVolumes.syncVolumes(
        ListVolumesUpdate(volumes)
    )
}
