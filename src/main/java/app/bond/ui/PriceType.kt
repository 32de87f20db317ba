package app.bond.ui

/**
 * How a bond's price and the amounts held are shown: in percent of the nominal or in the bond's
 * currency. PriceValueTypeStore keeps it by name; Percent, the first, is the default.
 */
enum class PriceType {
    Percent,
    Currency,
}
