/*
 * Builds a BondInListAmount from a bond and a list, with amounts defaulting to null.
 */
package bond.model

fun BondInListAmount.Companion.createFromBond(
    bond: Bond,
    list: BondList,
    quantity: Int? = null,
    price: Double? = null
): BondInListAmount {
    return BondInListAmount(bond.isin, list.id, quantity, price)
}
