/*
 * Wraps a credit rating string and orders ratings by their position in ORDERED_RATINGS, which runs
 * from AAA+ through D with NR last. The companion defines one constant per grade. Because the
 * class is a data class, any instance whose value equals a listed constant's value compares at
 * that constant's slot.
 */
package bond.model

import kotlinx.serialization.Serializable

@Serializable
data class CreditRating2(
    val value: String,
) : Comparable<CreditRating2> {

    /**
     * Swaps each ASCII hyphen for the Unicode minus sign, so "BB-" displays with a typographic
     * minus while value keeps the hyphen.
     */
    val displayValue = value.replace("-", "\u2212")

    /**
     * indexOf uses equality on value; "A" sits at index 7 and "BBB" at 10, so A sorts first. A
     * value that is not in the list gets -1 and sorts before AAA+.
     */
    override fun compareTo(other: CreditRating2): Int {
        return ORDERED_RATINGS.indexOf(this).compareTo(ORDERED_RATINGS.indexOf(other))
    }

    /**
     * Prints with the prefix Entity rather than the class name.
     */
    override fun toString(): String = "Entity(value=$value)"

    companion object {
        val AAA_PLUS = CreditRating2("AAA+")
        val AAA_RATING = CreditRating2("AAA")
        val AAA_MINUS = CreditRating2("AAA-")
        val AA_PLUS = CreditRating2("AA+")
        val AA_RATING = CreditRating2("AA")
        val AA_MINUS = CreditRating2("AA-")
        val A_PLUS = CreditRating2("A+")
        val A_RATING = CreditRating2("A")
        val A_MINUS = CreditRating2("A-")
        val BBB_PLUS = CreditRating2("BBB+")
        val BBB_RATING = CreditRating2("BBB")
        val BBB_MINUS = CreditRating2("BBB-")
        val BB_PLUS = CreditRating2("BB+")
        val BB_RATING = CreditRating2("BB")
        val BB_MINUS = CreditRating2("BB-")
        val B_PLUS = CreditRating2("B+")
        val B_RATING = CreditRating2("B")
        val B_MINUS = CreditRating2("B-")
        val CCC_PLUS = CreditRating2("CCC+")
        val CCC_RATING = CreditRating2("CCC")
        val CCC_MINUS = CreditRating2("CCC-")
        val CC_PLUS = CreditRating2("CC+")
        val CC_RATING = CreditRating2("CC")
        val CC_MINUS = CreditRating2("CC-")
        val C_PLUS = CreditRating2("C+")
        val C_RATING = CreditRating2("C")
        val C_MINUS = CreditRating2("C-")
        val D_RATING = CreditRating2("D")
        val NR_RATING = CreditRating2("NR")

        /**
         * Its order alone defines compareTo. It holds all 29 constants and must stay below them,
         * because companion properties initialise in textual order.
         */
        val ORDERED_RATINGS = listOf(
            AAA_PLUS,
            AAA_RATING,
            AAA_MINUS,
            AA_PLUS,
            AA_RATING,
            AA_MINUS,
            A_PLUS,
            A_RATING,
            A_MINUS,
            BBB_PLUS,
            BBB_RATING,
            BBB_MINUS,
            BB_PLUS,
            BB_RATING,
            BB_MINUS,
            B_PLUS,
            B_RATING,
            B_MINUS,
            CCC_PLUS,
            CCC_RATING,
            CCC_MINUS,
            CC_PLUS,
            CC_RATING,
            CC_MINUS,
            C_PLUS,
            C_RATING,
            C_MINUS,
            D_RATING,
            NR_RATING,
        )
    }
}
