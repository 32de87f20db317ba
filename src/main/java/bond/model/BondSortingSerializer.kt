/*
 * Converts BondSorting to and from any kotlinx.serialization format as a structure with two
 * required elements: type, a SortOrder, and order, a SortDirection. The descriptor fixes their
 * names and their indices 0 and 1, and the serializer array, deserialize and serialize all rely on
 * that same index order. Decoding fails if either key is absent, and encoding writes both, type
 * first.
 */
package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
object BondSortingSerializer : GeneratedSerializer<BondSorting> {
    /**
     * Both elements are non-optional, and this object is passed in so the descriptor gets its
     * element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.seltaren.garbevo.model.BondSorting", this, 2).apply {
        addElement("type", false)
        addElement("order", false)
    }

    /**
     * These are looked up by reified type, with index 0 serving type and index 1 serving order, as
     * in the descriptor.
     */
    private val SERIALIZERS: Array<KSerializer<*>> = arrayOf(serializer<SortOrder>(), serializer<SortDirection>())

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SERIALIZERS
        return arrayOf(serializers[0], serializers[1])
    }

    override fun deserialize(decoder: Decoder): BondSorting {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val serializers = SERIALIZERS
        var continue_ = true
        var i = 0
        var type: SortOrder? = null
        var order: SortDirection? = null
        while (continue_) {
            // The loop ends when the decoder returns -1, and any index other than 0 or 1 is
            // rejected.
            val k = beginStructure.decodeElementIndex(descriptor)
            when (k) {
                -1 -> continue_ = false
                0 -> {
                    type = beginStructure.decodeSerializableElement(descriptor, 0, serializers[0], type) as SortOrder
                    i = i or (1 shl 0)
                }
                1 -> {
                    order = beginStructure.decodeSerializableElement(descriptor, 1, serializers[1], order) as SortDirection
                    i = i or (1 shl 1)
                }
                else -> throw SerializationException("An unknown field for index $k")
            }
        }
        // A missing key leaves its variable null, and the return below turns that into a
        // SerializationException naming the field.
        beginStructure.endStructure(descriptor)
        // The mask carries bit 0 for type and bit 1 for order; both keys are required.
        return BondSorting(
            type = type ?: throw SerializationException("Field 'type' is required"),
            order = order ?: throw SerializationException("Field 'order' is required")
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: BondSorting) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        val serializers = SERIALIZERS
        // The casts restore the element types that the Array<KSerializer<*>> loses.
        beginStructure.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<SortOrder>, value.type)
        beginStructure.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<SortDirection>, value.order)
        beginStructure.endStructure(descriptor)
    }
}
