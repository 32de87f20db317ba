// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes FloaterCouponRateName as a structure holding one required string element,
 * value.
 */
object FloaterCouponRateNameSerializer : GeneratedSerializer<FloaterCouponRateName> {

    /**
     * The third argument is the element count and must match the single addElement call; false
     * marks value as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.seltaren.garbevo.model.FloaterCouponRateName",
        this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers() = arrayOf<KSerializer<*>>(String.serializer())

    /**
     * Reads element indices until DECODE_DONE and records each element it sees as a bit in
     * seenItems; a repeated value key overwrites the earlier string, and any index other than 0
     * throws.
     */
    override fun deserialize(decoder: Decoder): FloaterCouponRateName = decoder.beginStructure(descriptor).run {
        var value_ = null as String?
        var seenItems = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    value_ = decodeStringElement(descriptor, 0)
                    seenItems = seenItems or 0x00000001
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        endStructure(descriptor)
        // The single element is required
        if ((seenItems and 0x00000001) != 0x00000001) {
            // With no value key, seenItems stays 0, and 0 bitwise-and 1 is 0, so the decode fails
            // here; this check is what makes the !! below hold.
            throwMissingFieldException(seenItems, 0x00000001, descriptor)
        }
        FloaterCouponRateName(value_!!)
    }

    /**
     * Always writes the one element at index 0, so the output carries the value key that
     * deserialize requires.
     */
    override fun serialize(encoder: Encoder, value: FloaterCouponRateName) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.value)
        output.endStructure(descriptor)
    }
}
