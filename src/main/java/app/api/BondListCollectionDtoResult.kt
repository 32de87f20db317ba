package app.api

import com.seltaren.garbevo.api.seltaren.dto.BondListDtoV2

/**
 * The stored lists together with the settings flags that tell whether the new-issues and OFZ
 * default lists were already installed; BondListsFlowTransform reads it.
 */
data class BondListCollectionDtoResult(
    val lists: List<BondListDtoV2>,
    val isNewIssuesListInstalled: Boolean,
    val isOfzListInstalled: Boolean,
    val ofzIsins: List<String>,
)
