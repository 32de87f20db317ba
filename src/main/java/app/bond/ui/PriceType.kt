package app.bond.ui

/**
<<<<<<< HEAD
 * How a bond's price and the amounts held are shown: in percent of the nominal or in the bond's
 * currency. PriceValueTypeStore keeps it by name; Percent, the first, is the default.
=======
 * How a held amount's price is shown and entered: in percent of nominal or in the bond's currency.
 * Kept by name in PriceValueTypeStore; Percent, the first, is the default.
>>>>>>> h-ixmerex
 */
enum class PriceType {
    Percent,
    Currency,
}
