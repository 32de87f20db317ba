package app.bond.ui

import app.search.BondType

/**
 * Filter change whose value is the adviser's bond type.
 */
data class BondTypeChanged(
    val value: BondType,
) : FilterChange
