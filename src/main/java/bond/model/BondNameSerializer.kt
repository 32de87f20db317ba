/*
 * Reads and writes a BondName as a structure of two required elements: a string value at index 0
 * and an IdentifierKind type at index 1. The descriptor, childSerializers, deserialize and
 * serialize all use this same index order. All of them also use the type serializer taken from
 * BondName.serializers[1].
 */
package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BondNameSerializer : GeneratedSerializer<BondName> {
    /**
     * The order of elements here fixes the indices 0 and 1 that deserialize and serialize rely on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.seltaren.garbevo.model.BondName") {
            element("value", childSerializers()[0].descriptor, isOptional = false)
            element("type", childSerializers()[1].descriptor, isOptional = false)
        }

    override fun deserialize(decoder: Decoder): BondName {
        decoder.beginStructure(descriptor).run {
            var flag = true
            // Bit mask of the elements read so far: bit 1 for value, bit 2 for type.
            var seen = 0
            var text: String? = null
            var kind: IdentifierKind? = null
            while (flag) {
                // Elements may arrive in any order, and -1 means the decoder has no more elements.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        text = decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        // The kind decoded so far is passed in as the previous value for this
                        // element.
                        kind = decodeSerializableElement(
                            descriptor,
                            index,
                            BondName.serializers[1]!!,
                            kind
                        )
                        seen = seen or 2
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            endStructure(descriptor)
            // Both elements are required
            if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
            return BondName(text!!, kind!!)
        }
    }

    override fun serialize(encoder: Encoder, value: BondName) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.value)
            encodeSerializableElement(descriptor, 1, BondName.serializers[1]!!, value.type)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), BondName.serializers[1]!!)
}
