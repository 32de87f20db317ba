package app.search

/**
 * The yield horizons the adviser asks the server to consider (the request's strategy list):
 * to maturity, to the call option and to the put option. AdvisedBondRepository names each one.
 */
enum class SearchOption {
    Maturity, CallOption, PutOption
}
