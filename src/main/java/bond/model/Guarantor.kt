/*
 * Holds a guarantor's names, id, national and agency ratings and a required rating history, and is
 * bound to GuarantorSerializer by its annotation. Its secondary constructor takes a mask of the
 * keys that were read and builds nothing unless all nine were present.
 */
package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = GuarantorSerializer::class)
data class Guarantor(
    val nationalRating: CompositeRating?,
    val acraRating: Rating?,
    val raexRating: Rating?,
    val nraRating: Rating?,
    val ncrRating: Rating?,
    val ratingHistory: RatingHistory,
    val fullNameGuarantor: String?,
    val fullNameRuGuarantor: String?,
    val id: Int?
) {
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        nationalRating: CompositeRating?,
        acraRating: Rating?,
        raexRating: Rating?,
        nraRating: Rating?,
        ncrRating: Rating?,
        ratingHistory: RatingHistory?,
        fullNameGuarantor: String?,
        fullNameRuGuarantor: String?,
        id: Int?
    ) : this(
        kotlin.run {
            // all nine fields must have been read
            if (511 != (seen and 0x1ff)) throwMissingFieldException(seen, 511, GuarantorSerializer.descriptor)
            // This check is the first argument, so it runs before the ratingHistory cast, because
            // Kotlin evaluates arguments left to right.
            nationalRating
        },
        acraRating,
        raexRating,
        nraRating,
        ncrRating,
        ratingHistory as RatingHistory,
        fullNameGuarantor,
        fullNameRuGuarantor,
        id
    )
}
