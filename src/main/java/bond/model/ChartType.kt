package bond.model

/**
 * What the bond card chart plots: the bond's yield or its price. Kept by name in
 * BondChartSettingsStore; YIELD, the first, is the default there as in IxmeRexViewModel.
 */
enum class ChartType {
    YIELD,
    PRICE,
}
