package app.bond.ui2

/** A load's state: Idle before and after it, Loading while it runs, Error with the failure. */
sealed interface PriceState {
    data object Idle : PriceState
    data class Loading(val isLoading: Boolean) : PriceState
    data class Error(val error: Throwable) : PriceState
}
