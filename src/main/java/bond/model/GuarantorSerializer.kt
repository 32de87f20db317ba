// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GuarantorSerializer : GeneratedSerializer<Guarantor> {
    /**
     * All nine elements are non-optional even where the value may be null, so every key must
     * appear when decoding. Their order defines indices 0 to 8, which deserialize, serialize and
     * the mask bits in Guarantor's checking constructor all share.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.seltaren.garbevo.model.Guarantor", this, 9).apply {
        addElement("nationalRating", false)
        addElement("acraRating", false)
        addElement("raexRating", false)
        addElement("nraRating", false)
        addElement("ncrRating", false)
        addElement("ratingHistory", false)
        addElement("fullNameGuarantor", false)
        addElement("fullNameRuGuarantor", false)
        addElement("id", false)
    }

    /**
     * Element 0 uses CompositeRatingSerializer, elements 1 to 4 use Rating, 5 uses
     * RatingHistorySerializer, 6 and 7 use String and 8 uses Int. Every element except
     * ratingHistory is wrapped as nullable, matching Guarantor's property types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableStringSerializer = String.serializer().nullable
        val nullableRatingSerializer = Rating.serializer().nullable
        val nullableNationalRatingSerializer = CompositeRatingSerializer.nullable
        return arrayOf(nullableNationalRatingSerializer, nullableRatingSerializer, nullableRatingSerializer, nullableRatingSerializer, nullableRatingSerializer, RatingHistorySerializer, nullableStringSerializer, nullableStringSerializer, Int.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): Guarantor {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        // Each local starts null and stays null if its key never arrives, so the mask i, not these
        // values, tells a missing key from an explicit null.
        var nationalRating: CompositeRating? = null
        var acraRating: Rating? = null
        var raexRating: Rating? = null
        var nraRating: Rating? = null
        var ncrRating: Rating? = null
        var ratingHistory: RatingHistory? = null
        var fullNameGuarantor: String? = null
        var fullNameRuGuarantor: String? = null
        var id: Int? = null
        var continue_ = true
        var i = 0
        while (continue_) {
            // Each index read sets bit k of i. For example, a payload with every key except id
            // gives 255 instead of 511.
            val k = beginStructure.decodeElementIndex(descriptor)
            when (k) {
                -1 -> continue_ = false
                0 -> {
                    // The current value is passed as the previous one, and a key met twice is
                    // decoded again and sets the same bit again.
                    nationalRating = beginStructure.decodeNullableSerializableElement(descriptor, 0, CompositeRatingSerializer, nationalRating)
                    i = i or (1 shl 0)
                }
                1 -> {
                    acraRating = beginStructure.decodeNullableSerializableElement(descriptor, 1, Rating.serializer(), acraRating)
                    i = i or (1 shl 1)
                }
                2 -> {
                    raexRating = beginStructure.decodeNullableSerializableElement(descriptor, 2, Rating.serializer(), raexRating)
                    i = i or (1 shl 2)
                }
                3 -> {
                    nraRating = beginStructure.decodeNullableSerializableElement(descriptor, 3, Rating.serializer(), nraRating)
                    i = i or (1 shl 3)
                }
                4 -> {
                    ncrRating = beginStructure.decodeNullableSerializableElement(descriptor, 4, Rating.serializer(), ncrRating)
                    i = i or (1 shl 4)
                }
                5 -> {
                    // This is the only element decoded without a nullable wrapper, because
                    // ratingHistory is the one non-null property.
                    ratingHistory = beginStructure.decodeSerializableElement(descriptor, 5, RatingHistorySerializer, ratingHistory)
                    i = i or (1 shl 5)
                }
                6 -> {
                    fullNameGuarantor = beginStructure.decodeNullableSerializableElement(descriptor, 6, String.serializer(), fullNameGuarantor)
                    i = i or (1 shl 6)
                }
                7 -> {
                    fullNameRuGuarantor = beginStructure.decodeNullableSerializableElement(descriptor, 7, String.serializer(), fullNameRuGuarantor)
                    i = i or (1 shl 7)
                }
                8 -> {
                    id = beginStructure.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), id)
                    i = i or (1 shl 8)
                }
                else -> throw SerializationException("An unknown field for index $k")
            }
        }
        beginStructure.endStructure(descriptor)
        // The mask goes to Guarantor's secondary constructor, which throws a missing-field
        // exception unless all nine bits are set.
        return Guarantor(i, nationalRating, acraRating, raexRating, nraRating, ncrRating, ratingHistory, fullNameGuarantor, fullNameRuGuarantor, id)
    }

    override fun serialize(encoder: Encoder, value: Guarantor) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // Null values are handed to the encoder instead of skipped, and the elements are written
        // in index order 0 to 8.
        beginStructure.encodeNullableSerializableElement(descriptor, 0, CompositeRatingSerializer, value.nationalRating)
        beginStructure.encodeNullableSerializableElement(descriptor, 1, Rating.serializer(), value.acraRating)
        beginStructure.encodeNullableSerializableElement(descriptor, 2, Rating.serializer(), value.raexRating)
        beginStructure.encodeNullableSerializableElement(descriptor, 3, Rating.serializer(), value.nraRating)
        beginStructure.encodeNullableSerializableElement(descriptor, 4, Rating.serializer(), value.ncrRating)
        beginStructure.encodeSerializableElement(descriptor, 5, RatingHistorySerializer, value.ratingHistory)
        beginStructure.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.fullNameGuarantor)
        beginStructure.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.fullNameRuGuarantor)
        beginStructure.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.id)
        beginStructure.endStructure(descriptor)
    }
}
