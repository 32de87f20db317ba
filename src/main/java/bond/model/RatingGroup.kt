/*
 * Groups the CreditRating2 constants into letter tiers, each holding its plus, plain and minus
 * grades, with D and NR holding one grade each. Groups are ordered by their position in
 * ORDERED_GROUPS, which follows the same tier sequence as CreditRating2.ORDERED_RATINGS. So
 * ranking ratings by the group that contains them never contradicts their own ordering. Unlike
 * CreditRating2, this class is not marked @Serializable.
 */
package bond.model

data class RatingGroup(
    val value: String,
    val entities: List<CreditRating2>,
) : Comparable<RatingGroup> {

    /**
     * indexOf relies on data-class equality over both value and entities. AA_GROUP at index 1
     * against BB_GROUP at 4 gives a negative result. A group rebuilt with the same name but a
     * different entity list is not found, gets -1 and sorts before AAA_GROUP.
     */
    override fun compareTo(other: RatingGroup): Int {
        return ORDERED_GROUPS.indexOf(this).compareTo(ORDERED_GROUPS.indexOf(other))
    }

    /**
     * Prints with the prefix Group and includes every entity's toString.
     */
    override fun toString(): String = "Group(value=$value, entities=$entities)"

    companion object {
        val AAA_GROUP = RatingGroup(
            value = "AAA",
            entities = listOf(
                CreditRating2.AAA_PLUS,
                CreditRating2.AAA_RATING,
                CreditRating2.AAA_MINUS,
            ),
        )
        val AA_GROUP = RatingGroup(
            value = "AA",
            entities = listOf(
                CreditRating2.AA_PLUS,
                CreditRating2.AA_RATING,
                CreditRating2.AA_MINUS,
            ),
        )
        val A_GROUP = RatingGroup(
            value = "A",
            entities = listOf(
                CreditRating2.A_PLUS,
                CreditRating2.A_RATING,
                CreditRating2.A_MINUS,
            ),
        )
        val BBB_GROUP = RatingGroup(
            value = "BBB",
            entities = listOf(
                CreditRating2.BBB_PLUS,
                CreditRating2.BBB_RATING,
                CreditRating2.BBB_MINUS,
            ),
        )
        val BB_GROUP = RatingGroup(
            value = "BB",
            entities = listOf(
                CreditRating2.BB_PLUS,
                CreditRating2.BB_RATING,
                CreditRating2.BB_MINUS,
            ),
        )
        val B_GROUP = RatingGroup(
            value = "B",
            entities = listOf(
                CreditRating2.B_PLUS,
                CreditRating2.B_RATING,
                CreditRating2.B_MINUS,
            ),
        )
        val CCC_GROUP = RatingGroup(
            value = "CCC",
            entities = listOf(
                CreditRating2.CCC_PLUS,
                CreditRating2.CCC_RATING,
                CreditRating2.CCC_MINUS,
            ),
        )
        val CC_GROUP = RatingGroup(
            value = "CC",
            entities = listOf(
                CreditRating2.CC_PLUS,
                CreditRating2.CC_RATING,
                CreditRating2.CC_MINUS,
            ),
        )
        val C_GROUP = RatingGroup(
            value = "C",
            entities = listOf(
                CreditRating2.C_PLUS,
                CreditRating2.C_RATING,
                CreditRating2.C_MINUS,
            ),
        )
        /**
         * D and NR each wrap a single rating, since CreditRating2 defines no plus or minus grade
         * for them.
         */
        val D_GROUP = RatingGroup(
            value = "D",
            entities = listOf(CreditRating2.D_RATING),
        )
        val NR_GROUP = RatingGroup(
            value = "NR",
            entities = listOf(CreditRating2.NR_RATING),
        )

        /**
         * Its order alone defines compareTo. It holds all 11 groups and must stay below them,
         * because companion properties initialise in declaration order.
         */
        val ORDERED_GROUPS = listOf(
            AAA_GROUP,
            AA_GROUP,
            A_GROUP,
            BBB_GROUP,
            BB_GROUP,
            B_GROUP,
            CCC_GROUP,
            CC_GROUP,
            C_GROUP,
            D_GROUP,
            NR_GROUP,
        )
    }
}
