/*
 * Converts CouponFrequency to and from a one-field structure holding the integer "value". Decoding
 * loops over element indices until the format reports none left. It then checks a bit mask to make
 * sure "value" was present before calling the internal constructor, which this serializer can
 * reach because it shares the module.
 */
package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object CouponFrequencySerializer : GeneratedSerializer<CouponFrequency> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.seltaren.garbevo.model.CouponFrequency") {
        element("value", Int.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer())
    }

    override fun deserialize(decoder: Decoder): CouponFrequency {
        var index: Int
        // The 0 is only a placeholder. If "value" is absent, the mask check throws before it could
        // be returned.
        var value: Int = 0
        var seenMask0 = 0
        val inputClass = decoder.beginStructure(descriptor)
        var done = false
        while (!done) {
            // An index of -1 means no elements are left. An index the descriptor lacks throws
            // SerializationException.
            index = inputClass.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = true
                0 -> {
                    value = inputClass.decodeIntElement(descriptor, 0)
                    // Bit 1 marks "value" as seen. A repeated key just overwrites the earlier
                    // value.
                    seenMask0 = seenMask0 or 1
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        inputClass.endStructure(descriptor)
        // "value" is required
        if ((seenMask0 and 1) != 1) {
            // The mask of seen elements and the mask of required ones, here 1, let the exception
            // name every missing field.
            throwMissingFieldException(seenMask0, 1, descriptor)
        }
        return CouponFrequency(value)
    }

    override fun serialize(
        encoder: Encoder,
        `value`: CouponFrequency,
    ) {
        val outputClass = encoder.beginStructure(descriptor)
        // The value is always written, even when it is 0.
        outputClass.encodeIntElement(descriptor, 0, `value`.value)
        outputClass.endStructure(descriptor)
    }

    /**
     * CouponFrequency is not generic, so there are no type parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
