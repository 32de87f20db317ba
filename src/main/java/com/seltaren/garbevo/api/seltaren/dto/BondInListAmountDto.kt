/*
 * Serializable carrier for a bond's amount in one list, built either as a blank placeholder or
 * from a BondInListAmount, whose quantity becomes value.
 */
package com.seltaren.garbevo.api.seltaren.dto

import bond.model.BondInListAmount
import bond.model.HasId
import kotlinx.serialization.Serializable

@Serializable
data class BondInListAmountDto(
	val isin: String,
	val listId: String,
	val value: Int?,
	val price: Double?,
) : HasId {
	/**
	 * Id is isin followed directly by listId, e.g. "A1" and "L2" give "A1L2".
	 */
	override val id: String = isin + listId

	companion object {
		fun create(): BondInListAmountDto = BondInListAmountDto(
			isin = "",
			listId = "",
			value = null,
			price = null,
		)

		fun create(amount: BondInListAmount): BondInListAmountDto = BondInListAmountDto(
			isin = amount.isin,
			listId = amount.listId,
			value = amount.quantity,
			price = amount.price,
		)
	}
}
