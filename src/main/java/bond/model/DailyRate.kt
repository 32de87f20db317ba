/*
 * Wraps a Spread type. toString labels it "Daily", not DailyRate.
 */
package bond.model

data class DailyRate(
    val type: Spread,
) {

    override fun toString(): String = "Daily(type=$type)"
}
