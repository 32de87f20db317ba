/*
 * A hand-written kotlinx serializer that writes Money as a four-field structure: value (Long), ccy
 * (String), maxFraction and exponent (Int). The descriptor takes each element's descriptor from
 * childSerializers, so that array, the element order and the indexes 0 to 3 used by serialize and
 * deserialize must all line up. Deserialize calls decodeElementIndex until DECODE_DONE, so fields
 * may arrive in any order. It then builds Money from whatever was collected.
 */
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

@OptIn(InternalSerializationApi::class)
object AmountSerializer : GeneratedSerializer<Money> {
    /**
     * The order of the element calls fixes each field's index, which serialize and deserialize
     * hard-code.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.seltaren.garbevo.model.Amount") {
                    element("value", childSerializers()[0].descriptor, isOptional = false)
                    element("ccy", childSerializers()[1].descriptor, isOptional = false)
                    element("maxFraction", childSerializers()[2].descriptor, isOptional = false)
                    element("exponent", childSerializers()[3].descriptor, isOptional = false)
                };

    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(Long.serializer(), String.serializer(), Int.serializer(), Int.serializer())

    override fun serialize(encoder: Encoder, obj: Money) =
            encoder.beginStructure(descriptor).apply {
                encodeLongElement(descriptor, 0, obj.value)
                encodeStringElement(descriptor, 1, obj.ccy)
                encodeIntElement(descriptor, 2, obj.maxFraction)
                encodeIntElement(descriptor, 3, obj.exponent)
            }.endStructure(descriptor)

    override fun deserialize(decoder: Decoder): Money =
            decoder.beginStructure(descriptor).run {
                // If value, maxFraction or exponent is absent from the input, it stays 0. If the
                // same index appears twice, the later read overwrites the earlier one.
                var value: Long = 0
                // An absent ccy stays null, and the ccy!! below then throws a NullPointerException
                // instead of a missing-field error.
                var ccy: String? = null
                var maxFraction: Int = 0
                var exponent: Int = 0
                var input = true
                while (input) {
                    when (val idx = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            input = false
                        }
                        0 -> value = decodeLongElement(descriptor, idx)
                        1 -> ccy = decodeStringElement(descriptor, idx)
                        2 -> maxFraction = decodeIntElement(descriptor, idx)
                        3 -> exponent = decodeIntElement(descriptor, idx)
                        else -> throw SerializationException("An unknown field for index $idx")
                    }
                }
                endStructure(descriptor)
                // The arguments are positional, so they follow Money's parameter order rather than
                // the wire order.
                Money(maxFraction, exponent, value, ccy!!)
            }
}
