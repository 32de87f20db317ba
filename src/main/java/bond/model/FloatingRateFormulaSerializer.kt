/*
 * Serializes FloatingRateFormula as a two-element structure, value and isSimple, built with
 * buildClassSerialDescriptor. Encoding writes both elements in index order. Decoding requires
 * both, but only the string reaches the constructor, which derives isSimple again from it.
 */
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
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object FloatingRateFormulaSerializer : GeneratedSerializer<FloatingRateFormula> {

    /**
     * Element order here sets the indices 0 and 1 used by deserialize and serialize, and each
     * element's descriptor comes from the matching childSerializers entry.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.seltaren.garbevo.model.FloatingRateFormula") {
        element("value", childSerializers()[0].descriptor, isOptional = false)
        element("isSimple", childSerializers()[1].descriptor, isOptional = false)
    }

    override fun childSerializers() = arrayOf<KSerializer<*>>(String.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): FloatingRateFormula = decoder.beginStructure(descriptor).run {
        var value = null as String?
        var seenItems = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    value = decodeStringElement(descriptor, 0)
                    seenItems = seenItems or 0x00000001
                }
                1 -> {
                    // isSimple is recomputed from the value on construction
                    decodeBooleanElement(descriptor, 1)
                    seenItems = seenItems or 0x00000002
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        endStructure(descriptor)
        // Mask 0x3 covers both bits: input with only value leaves seenItems at 1, and 1
        // bitwise-and 3 is 1, so the decode fails even though the isSimple it lacks would be
        // ignored.
        if ((seenItems and 0x00000003) != 0x00000003) {
            throwMissingFieldException(seenItems, 0x00000003, descriptor)
        }
        FloatingRateFormula(value!!)
    }

    override fun serialize(encoder: Encoder, value: FloatingRateFormula) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.value)
        // Writes the instance's isSimple as it stands; a reader of this output still recomputes it
        // from value.
        output.encodeBooleanElement(descriptor, 1, value.isSimple)
        output.endStructure(descriptor)
    }
}
