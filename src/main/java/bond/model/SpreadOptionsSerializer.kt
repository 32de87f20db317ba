/*
 * Converts Spread to and from a structure with one required boolean element named isVisible, which
 * serialize fills from the visible property. Decoding records in a one-bit mask whether the key
 * was read and passes that mask, together with the flag, to Spread's two-argument constructor.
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

@OptIn(InternalSerializationApi::class)
object SpreadOptionsSerializer : GeneratedSerializer<Spread> {
    /**
     * The single element has index 0, which both deserialize and serialize use.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.seltaren.garbevo.model.IxmeRex.Options.Spread") {
        element("isVisible", childSerializers()[0].descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): Spread {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var continue_ = true
        var i = 0
        // The flag stays false when the key is absent. The mask i, 0 in that case and 1 otherwise,
        // is what tells the two cases apart.
        var isVisible = false
        while (continue_) {
            val k = beginStructure.decodeElementIndex(descriptor)
            when (k) {
                -1 -> continue_ = false
                0 -> {
                    isVisible = beginStructure.decodeBooleanElement(descriptor, 0)
                    i = i or (1 shl 0)
                }
                else -> throw SerializationException("An unknown field for index $k")
            }
        }
        beginStructure.endStructure(descriptor)
        return Spread(i, isVisible)
    }

    override fun serialize(encoder: Encoder, value: Spread) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // The key is written as isVisible even though the property read is visible.
        beginStructure.encodeBooleanElement(descriptor, 0, value.visible)
        beginStructure.endStructure(descriptor)
    }
}
