package app.bond.ui

import app.search.SearchTerm

/**
 * Filter change whose value is a SearchTerm.
 */
data class BondTypeChanged(
    override val value: SearchTerm,
) : FilterChange
