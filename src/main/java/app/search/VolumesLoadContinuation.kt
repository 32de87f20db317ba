/*
 * Syncs live quote volumes into the adviser volume store as an AdviserVolumesUpdate; a
 * volumesStore that is not VolumeStores makes the cast throw.
 */
package app.search

import app.api.AdviserVolumesUpdate
import app.api.VolumeStores
import bond.model.LiveQuoteVolumes

internal suspend fun volumesLoadContinuation(
    viewModel: SearchViewModel, volumes: LiveQuoteVolumes,
) {
    (viewModel.volumesStore as VolumeStores).adviserVolumes.syncVolumes(
        AdviserVolumesUpdate(volumes)
    )
}
