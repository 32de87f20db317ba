/*
 * Encodes and decodes BondListingSchedule as an id string plus a list of entries. The entry list
 * uses the serializer kept at index 1 of BondListingSchedule.serializers. deserialize accepts the
 * two elements in any order and marks each one in a bit mask. It passes the mask with possibly
 * null values to the BondListingSchedule constructor, while serialize always writes both elements.
 */
package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BondListingScheduleSerializer : GeneratedSerializer<BondListingSchedule> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.seltaren.garbevo.model.BondListingSchedule", this, 2
    ).apply {
        addElement("id", isOptional = false)
        addElement("entries", isOptional = false)
    }

    /**
     * The entry-list serializer comes from the same array slot that deserialize and serialize
     * read, so all three stay in step.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        BondListingSchedule.serializers[1]
    )

    override fun deserialize(decoder: Decoder): BondListingSchedule {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = BondListingSchedule.serializers
        var loop = true
        // Bit 1 marks id and bit 2 marks entries; a payload carrying only entries gives mask 2 and
        // a null id.
        var bitMask0 = 0
        var id: String? = null
        var entries: List<*>? = null
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loop = false
                0 -> {
                    id = input.decodeStringElement(descriptor, index)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // The slot is cast without a check to a list serializer, and the current
                    // entries are passed as the previous value.
                    entries = input.decodeSerializableElement(
                        descriptor, index, serializers[index] as KSerializer<List<*>>, entries
                    )
                    bitMask0 = bitMask0 or 2
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        input.endStructure(descriptor)
        return BondListingSchedule(bitMask0, id, entries)
    }

    override fun serialize(encoder: Encoder, value: BondListingSchedule) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val serialSerializers = BondListingSchedule.serializers
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeSerializableElement(
            descriptor, 1, serialSerializers[1] as KSerializer<List<*>>, value.entries
        )
        output.endStructure(descriptor)
    }

    /**
     * No type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
