/*
 * Wraps a list of Rating entries and selects one agency's top values.
 */
package bond.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = RatingHistorySerializer::class)
data class RatingHistory(val ratings: List<Rating>) {

    /**
     * Returns up to five of the best values, lowest first: values 1, 9, 5, 8, 3 and 7 give 3, 5,
     * 7, 8, 9.
     */
    fun topRatingsFor(agency: BondItem): List<Rating> =
        ratings
        .filter { it.agency == agency }
        .sortedByDescending(Rating::value)
        .take(5)
        .reversed()

    companion object {
        val serializers = arrayOf<KSerializer<*>>(ListSerializer(Rating.serializer()))
    }
}
