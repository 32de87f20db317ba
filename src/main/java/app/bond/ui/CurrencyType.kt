package app.bond.ui

import app.search.FilterEvent

/**
 * Filter change whose value is a FilterEvent.
 */
data class CurrencyType(
    override val value: FilterEvent,
) : FilterChange
