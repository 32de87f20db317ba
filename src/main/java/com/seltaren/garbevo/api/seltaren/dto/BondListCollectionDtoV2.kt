/*
 * Second-version collection of bond lists with its own persistent-list serializer, where create
 * converts an older collection by mapping each list through BondListDtoV2.create in order.
 */
package com.seltaren.garbevo.api.seltaren.dto

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.Serializable

@Serializable
data class BondListCollectionDtoV2(
	@Serializable(with = PersistentBondListDtoV2Serializer::class)
	val lists: PersistentList<BondListDtoV2>,
) {
	companion object {
		fun create(dto: BondListCollectionDto): BondListCollectionDtoV2 = BondListCollectionDtoV2(
			lists = dto.lists.map { list -> BondListDtoV2.create(list) }.toPersistentList(),
		)
	}
}
