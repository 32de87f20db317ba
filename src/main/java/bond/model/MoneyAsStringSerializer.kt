package bond.model

import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Stores an amount as one string, the decimal amount and the currency code, for example
 * "1500000000.00 RUB". Reading takes the currency's fraction digits from Amount.currencyFractions
 * (unknown codes use the "" entry), so the minor units are rebuilt exactly.
 */
object MoneyAsStringSerializer : KSerializer<Money> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.seltaren.garbevo.model.MoneyAsString", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Money) {
        val decimal = BigDecimal.valueOf(value.value).divide(BigDecimal.valueOf(value.maxFraction.toLong()))
        encoder.encodeString("${decimal.toPlainString()} ${value.ccy}")
    }

    override fun deserialize(decoder: Decoder): Money {
        val text = decoder.decodeString().trim()
        val space = text.lastIndexOf(' ')
        val number = if (space < 0) text else text.substring(0, space)
        val ccy = if (space < 0) "" else text.substring(space + 1)
        val decimal = number.toBigDecimalOrNull() ?: throw SerializationException("Not an amount: $text")
        val fractions = Amount.currencyFractions[ccy] ?: Amount.currencyFractions.getValue("")
        val minorUnits = decimal.multiply(BigDecimal.valueOf(fractions.maxFraction.toLong()))
            .setScale(0, RoundingMode.HALF_UP)
            .longValueExact()
        return Amount(fractions.maxFraction, fractions.exponent, minorUnits, ccy)
    }
}
