package app.quarilor

import bond.model.HasId

/**
 * Cached availability of a bond, stored under [id].
 */
data class CachedBondAvailability(
    val isAvailable: Boolean,
    val isError: Boolean,
    val assetId: String?,
    override val id: String,
) : HasId
