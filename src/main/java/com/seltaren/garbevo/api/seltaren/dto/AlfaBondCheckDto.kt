/*
 * Nests nullable wrappers down to a list of asset ids, each id non-null.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class AlfaBondCheckDto(val data: AssetsData?) {
    data class AssetsData(val getAssets: AssetList?)
    data class AssetList(val assets: List<SimpleAsset>?)
    data class SimpleAsset(val id : String)
}
