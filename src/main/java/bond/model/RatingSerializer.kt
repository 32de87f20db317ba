/*
 * Serializes Rating as five elements: value, date, agency, outLook and unified. Value uses the
 * String serializer and date uses CalendarDateSerializer. Agency and outLook go through
 * Rating.serializers[2] and [3], and unified goes through UnifiedRatingEntitySerializer.
 * Deserialize reads elements in any order until DECODE_DONE and records each one seen as a bit in
 * flags. It passes that mask to Rating as its first argument. There is no missing-field check, so
 * the three required elements are enforced only by non-null assertions, while outLook and unified
 * may be absent or null.
 */
package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RatingSerializer : GeneratedSerializer<Rating> {
    /**
     * The descriptor gets element descriptors from this object's childSerializers, so that array
     * must list serializers in the same order as the addElement calls.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.seltaren.garbevo.model.Rating", this,
                    5).apply {
                addElement("value", isOptional = false)
                addElement("date", isOptional = false)
                addElement("agency", isOptional = false)
                addElement("outLook", isOptional = false)
                addElement("unified", isOptional = false)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(String.serializer(), CalendarDateSerializer, Rating.serializers[2],
                    Rating.serializers[3].nullable, UnifiedRatingEntitySerializer.nullable)

    override fun deserialize(decoder: Decoder): Rating =
            decoder.beginStructure(descriptor).run {
                var value: String?
                var date: CalendarDate?
                var agency: CreditRating?
                var outLook: Outlook?
                var unified: CreditRating2?
                value = null
                date = null
                agency = null
                outLook = null
                unified = null
                // The bits are 0x1 for value, 0x2 for date, 0x4 for agency, 0x8 for outLook and
                // 0x10 for unified. For example, input with only value, date and agency yields
                // 0x7.
                var flags = 0
                var input = true
                while (input) {
                    when (val idx = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            input = false
                        }
                        0 -> value = decodeStringElement(descriptor, idx).also {
                            flags = flags or 0x1
                        }
                        // The earlier date is handed in as the previous value, so a repeated key
                        // goes through the decoder again rather than being skipped.
                        1 -> date = decodeSerializableElement(descriptor, idx,
                                CalendarDateSerializer, date).also {
                            flags = flags or 0x2
                        }
                        2 -> agency = decodeSerializableElement(descriptor, idx,
                                Rating.serializers[2], agency).also {
                            flags = flags or 0x4
                        }
                        3 -> outLook = decodeNullableSerializableElement(descriptor, idx,
                                Rating.serializers[3], outLook).also {
                            flags = flags or 0x8
                        }
                        // An explicit null for unified still sets bit 0x10, so the mask records
                        // presence rather than a non-null value.
                        4 -> {
                            unified = decodeNullableSerializableElement(descriptor, idx,
                                    UnifiedRatingEntitySerializer, unified)
                            flags = flags or 0x10
                        }
                        else -> throw SerializationException("An unknown field for index $idx")
                    }
                }
                endStructure(descriptor)
                // If value, date or agency was never read, its !! throws a NullPointerException
                // rather than a SerializationException.
                Rating(flags,
                        value!!, date!!, agency!!, outLook, unified)
            }

    /**
     * All five elements are always written, with outLook and unified encoded as null when they are
     * absent.
     */
    override fun serialize(encoder: Encoder, obj: Rating) =
            encoder.beginStructure(descriptor).apply {
                encodeStringElement(descriptor, 0, obj.value)
                encodeSerializableElement(descriptor, 1, CalendarDateSerializer,
                        obj.date)
                encodeSerializableElement(descriptor, 2, Rating.serializers[2],
                        obj.agency)
                encodeNullableSerializableElement(descriptor, 3,
                        Rating.serializers[3], obj.outLook)
                encodeNullableSerializableElement(descriptor, 4,
                        UnifiedRatingEntitySerializer, obj.unified)
            }.endStructure(descriptor)
}
