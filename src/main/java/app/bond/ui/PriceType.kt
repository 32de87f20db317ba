package app.bond.ui

/**
 * How a held amount's price is shown and entered: in percent of nominal or in the bond's currency.
 * Kept by name in PriceValueTypeStore; Percent, the first, is the default.
 */
enum class PriceType {
    Percent,
    Currency,
}
