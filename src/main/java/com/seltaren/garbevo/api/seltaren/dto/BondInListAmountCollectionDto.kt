/*
 * Serializable holder of an immutable list of amount entries.
 */
package com.seltaren.garbevo.api.seltaren.dto

import kotlinx.collections.immutable.PersistentList
import kotlinx.serialization.Serializable

@Serializable
data class BondInListAmountCollectionDto(
    @Serializable(PersistentBondInListAmountDtoSerializer::class)
    val amounts: PersistentList<BondInListAmountDto>,
)
