package app.result

/** Outcome of a data-layer call: a value, or the error (possibly none) that left it empty. */
sealed class BondResult<out T>

data class SuccessResult<out T>(@JvmField val value: T) : BondResult<T>() {
    /** The same value, under the name some callers use. */
    val data: T get() = value
}

data class EmptyResult(@JvmField val error: Throwable? = null) : BondResult<Nothing>()
