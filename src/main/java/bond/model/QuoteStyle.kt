package bond.model

/**
 * How a live quote's values are picked: CLASSIC reads the plain bid/ask fields, COMPACT the
 * best ones (see LiveQuoteMarket). Every QuoteCalculator method that takes a style selects by it.
 */
enum class QuoteStyle {
    CLASSIC, COMPACT
}
