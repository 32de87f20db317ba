/*
 * Serializable wrapper that holds bond lists in a persistent list and encodes them with a
 * dedicated custom serializer.
 */
package com.seltaren.garbevo.api.seltaren.dto

import kotlinx.collections.immutable.PersistentList
import kotlinx.serialization.Serializable

@Serializable
data class BondListCollectionDto(
	@Serializable(with = PersistentBondListDtoSerializer::class)
	val lists: PersistentList<BondListDto>,
)
