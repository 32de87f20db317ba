package app.context

/** The outcome of a request: its value, or the error that stopped it. */
sealed interface BondResult<out T>

data class SuccessResult<out T>(val value: T) : BondResult<T>

data class FailureResult(val error: Throwable) : BondResult<Nothing>
