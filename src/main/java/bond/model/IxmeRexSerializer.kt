/*
 * Serializes IxmeRex as a structure of style and options, where options is read and written
 * through IxmeRexOptionsSerializer, so an IxmeRex nests a five-element options structure. Both
 * elements are required on decode, and serialize writes both.
 */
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
 * The cast of IxmeRex.serializers entry 0 to a ListItem serializer is unchecked, in deserialize
 * and serialize alike.
 */
@Suppress("UNCHECKED_CAST")
object IxmeRexSerializer : GeneratedSerializer<IxmeRex> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.seltaren.garbevo.model.IxmeRex",
        this, 2).apply {
        addElement("style", false)
        addElement("options", false)
    }

    /**
     * Index 0 takes its serializer from IxmeRex.serializers, while index 1 uses
     * IxmeRexOptionsSerializer directly.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(IxmeRex.serializers[0], IxmeRexOptionsSerializer)

    override fun deserialize(decoder: Decoder): IxmeRex = decoder.beginStructure(descriptor).run {
        var style: ListItem? = null
        var options: IxmeRexOptions? = null
        // Bit 0x1 marks style and bit 0x2 marks options.
        var seenItems = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    style = decodeSerializableElement(descriptor, 0,
                        IxmeRex.serializers[0] as KSerializer<ListItem>, style)
                    seenItems = seenItems or 0x00000001
                }
                1 -> {
                    // A failure inside the nested options, such as a missing spread, propagates
                    // out of this decode.
                    options = decodeSerializableElement(descriptor, 1,
                        IxmeRexOptionsSerializer, options)
                    seenItems = seenItems or 0x00000002
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        endStructure(descriptor)
        // Both elements are required
        if ((seenItems and 0x00000003) != 0x00000003) {
            // Input with only style leaves seenItems at 1, and 1 bitwise-and 3 is 1, so the decode
            // fails here and the !! on both fields below cannot throw.
            throwMissingFieldException(seenItems, 0x00000003, descriptor)
        }
        IxmeRex(style!!, options!!)
    }

    /**
     * Writes style and then options in index order; the options element is encoded as its own
     * nested structure.
     */
    override fun serialize(encoder: Encoder, value: IxmeRex) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0,
            IxmeRex.serializers[0] as KSerializer<ListItem>, value.style)
        output.encodeSerializableElement(descriptor, 1, IxmeRexOptionsSerializer, value.options)
        output.endStructure(descriptor)
    }
}
