/*
 * Converts Currency to and from a structure with a required "value" code and an optional "title".
 * On decoding, only the code reaches the Currency constructor. On encoding, the title is written
 * only when the symbol could not be rebuilt from the code by symbolFor, or when the format asks
 * for defaults. The table in symbolFor therefore decides how compact the output is.
 */
package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object CurrencySerializer : GeneratedSerializer<Currency> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.seltaren.garbevo.model.Currency") {
        element("value", String.serializer().descriptor)
        // isOptional lets decoding succeed when "title" is absent.
        element("title", String.serializer().descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The two entries follow the descriptor's order: the value first, then the title.
        return arrayOf(String.serializer(), String.serializer())
    }

    /**
     * Only a missing "value" throws. A missing or present "title" gives the same result.
     */
    override fun deserialize(decoder: Decoder): Currency {
        var index: Int
        var value: String? = null
        var title: String? = null
        var seenMask0 = 0
        val inputClass = decoder.beginStructure(descriptor)
        var done = false
        while (!done) {
            index = inputClass.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = true
                0 -> {
                    value = inputClass.decodeStringElement(descriptor, 0)
                    seenMask0 = seenMask0 or 1
                }

                1 -> {
                    // The title is read so that its element is consumed, but it is not used after
                    // the loop.
                    title = inputClass.decodeStringElement(descriptor, 1)
                    seenMask0 = seenMask0 or 2
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        inputClass.endStructure(descriptor)
        // The title is not kept: Currency derives its symbol from the value, e.g. "EUR" gives "€",
        // while an unlisted code such as "JPY" gives "JPY".
        return Currency(value ?: throw MissingFieldException("value", "com.seltaren.garbevo.model.Currency"))
    }

    override fun serialize(encoder: Encoder, value: Currency) {
        val outputClass = encoder.beginStructure(descriptor)
        val tmp = `value`.value
        outputClass.encodeStringElement(descriptor, 0, tmp)
        // The title is left out when it equals the symbol the decoder would rebuild.
        // Currency("USD"), whose symbol is "$", is written with only its value and still
        // round-trips unchanged.
        if (outputClass.shouldEncodeElementDefault(descriptor, 1) || `value`.symbol != symbolFor(`value`.value)) {
            val tmp1 = `value`.symbol
            outputClass.encodeStringElement(descriptor, 1, tmp1)
        }
        outputClass.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Six codes map to fixed symbols. Any other code is returned unchanged, for example "SEK"
     * gives "SEK".
     */
    private fun symbolFor(value: String): String =
        when (value) {
            "USD" -> "$"
            "EUR" -> "€"
            "RUB" -> "₽"
            "GBP" -> "£"
            "CNY" -> "¥"
            "CHF" -> "₣"
            else -> value
        }
}
