/*
 * Converts LiveQuoteVolume to and from a structure with a currency, a double value and an optional
 * amount. The currency goes through CurrencySerializer, so it follows that serializer's rules for
 * the title. Decoding records each element in a bit mask: currency is bit 1, value is 2 and amount
 * is 4. That mask picks the constructor, so an amount left out by serialize is rebuilt on decoding
 * by the same AmountUtils.create call.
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
internal object LiveQuoteVolumeSerializer : GeneratedSerializer<LiveQuoteVolume> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.seltaren.garbevo.model.LiveQuoteVolume") {
        // The currency element reuses CurrencySerializer's descriptor rather than a generated
        // Currency serializer.
        element("currency", CurrencySerializer.descriptor)
        element("value", Double.serializer().descriptor)
        // isOptional lets data without "amount" decode. The constructor then computes it.
        element("amount", Amount.serializer().descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor: currency, value, amount.
        return arrayOf(CurrencySerializer, Double.serializer(), Amount.serializer())
    }

    override fun deserialize(decoder: Decoder): LiveQuoteVolume {
        var index: Int
        var currency: Currency? = null
        // The 0.0 is only a placeholder. A missing "value" fails the mask check before it is used.
        var value: Double = 0.0
        var amount: Amount? = null
        var seenMask0 = 0
        val inputClass = decoder.beginStructure(descriptor)
        var done = false
        while (!done) {
            index = inputClass.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = true
                0 -> {
                    // The currency decoded so far is passed as the previous value in case the
                    // element repeats.
                    currency = inputClass.decodeSerializableElement(descriptor, 0, CurrencySerializer, currency)
                    seenMask0 = seenMask0 or 1
                }

                1 -> {
                    value = inputClass.decodeDoubleElement(descriptor, 1)
                    seenMask0 = seenMask0 or 2
                }

                2 -> {
                    amount = inputClass.decodeSerializableElement(descriptor, 2, Amount.serializer(), amount)
                    seenMask0 = seenMask0 or 4
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        inputClass.endStructure(descriptor)
        // "currency" and "value" are required; a missing "amount" is built from them
        if ((seenMask0 and 3) != 3) {
            // For example, a mask of 1, where only currency was seen, reports "value" as missing.
            throwMissingFieldException(seenMask0, 3, descriptor)
        }
        // Without "amount" the two-argument constructor rebuilds it through AmountUtils.create.
        // Otherwise the decoded amount is kept, even if it differs.
        return if ((seenMask0 and 4) == 0) {
            LiveQuoteVolume(currency!!, value)
        } else {
            LiveQuoteVolume(currency!!, value, amount!!)
        }
    }

    override fun serialize(
        encoder: Encoder,
        `value`: LiveQuoteVolume,
    ) {
        // serialize always writes the currency and the value.
        val outputClass = encoder.beginStructure(descriptor)
        val tmp1 = `value`.currency
        outputClass.encodeSerializableElement(descriptor, 0, CurrencySerializer, tmp1)
        outputClass.encodeDoubleElement(descriptor, 1, `value`.value)
        // The amount is written only when it differs from what AmountUtils.create would rebuild
        // from value and currency code, or when the format writes defaults. For example, a volume
        // built with the two-argument constructor is written without "amount" and decodes back to
        // an equal amount.
        if (outputClass.shouldEncodeElementDefault(descriptor, 2) || `value`.amount != AmountUtils.create(`value`.value, (`value`.currency).value)) {
            val tmp2 = `value`.amount
            outputClass.encodeSerializableElement(descriptor, 2, Amount.serializer(), tmp2)
        }
        outputClass.endStructure(descriptor)
    }

    /**
     * LiveQuoteVolume has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
