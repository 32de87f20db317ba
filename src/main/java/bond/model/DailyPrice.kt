/*
 * Wraps a Spread type. toString labels it "Daily", not DailyPrice.
 */
package bond.model

data class DailyPrice(
    val type: Spread,
) {

    override fun toString(): String = "Daily(type=$type)"
}
