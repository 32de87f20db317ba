// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes RatingHistory as a structure holding one required list element, ratings, using
 * the list serializer stored in RatingHistory.serializers.
 */
@Suppress("UNCHECKED_CAST")
object RatingHistorySerializer : GeneratedSerializer<RatingHistory> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.seltaren.garbevo.model.RatingHistory", this, 1).apply {
        addElement("ratings", false)
    }

    /**
     * Takes the same companion entry that deserialize and serialize cast to a List<Rating>
     * serializer, so the three stay in step.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(RatingHistory.serializers[0])

    /**
     * Loops over element indices until DECODE_DONE; index 0 decodes the list and sets bit 0x1, and
     * any other index throws SerializationException.
     */
    override fun deserialize(decoder: Decoder): RatingHistory = decoder.beginStructure(descriptor).run {
        var items: List<Rating>? = null
        var seenItems = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    items = decodeSerializableElement(descriptor, 0,
                        RatingHistory.serializers[0] as KSerializer<List<Rating>>, items)
                    seenItems = seenItems or 0x00000001
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        endStructure(descriptor)
        // An input with no ratings key keeps seenItems at 0 and fails here, while an empty list
        // still sets the bit and decodes to an empty history.
        if ((seenItems and 0x00000001) != 0x00000001) {
            throwMissingFieldException(seenItems, 0x00000001, descriptor)
        }
        RatingHistory(items!!)
    }

    /**
     * Always writes the ratings list at index 0, whether it is empty or not.
     */
    override fun serialize(encoder: Encoder, value: RatingHistory) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0,
            RatingHistory.serializers[0] as KSerializer<List<Rating>>, value.ratings)
        output.endStructure(descriptor)
    }
}
