/*
 * One dated row with nullable effective yield and price, printed as Daily(...).
 */
package app.bonds

data class DailyPrice(
    val date: String,
    val yieldEffective: Double?,
    val price: Double?
) {
    override fun toString(): String = "Daily(date=$date, yieldEffective=$yieldEffective, price=$price)"
}
