/*
 * Wraps a Spread type. toString labels it "Daily", not DailyYield.
 */
package bond.model

data class DailyYield(
    val type: Spread,
) {

    override fun toString(): String = "Daily(type=$type)"
}
