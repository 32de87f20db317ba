package app.bond.ui


/**
 * Filter change whose value is the adviser's currency type.
 */
data class CurrencyType(
    val value: app.search.CurrencyType,
) : FilterChange
