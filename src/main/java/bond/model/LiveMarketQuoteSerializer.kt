/*
 * Converts LiveMarketQuote to and from any kotlinx.serialization format by hand, one element at a
 * time. The descriptor fixes 32 named elements at indices 0 to 31. childSerializers, deserialize
 * and serialize all refer to elements by those same indices, so the four lists must stay in the
 * same order. deserialize accepts elements in any order, records each one in a bitmask, requires
 * every element except id, and fills id from isin when it is absent. serialize writes the elements
 * in index order and leaves out id when it equals isin, which that fallback then restores.
 */
package bond.model

import app.dbmodel.CalendarDate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * GeneratedSerializer and throwMissingFieldException are internal library API, so this object has
 * to opt in to the internal and experimental serialization APIs.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LiveMarketQuoteSerializer : GeneratedSerializer<LiveMarketQuote> {

    /**
     * Element names are the keys that a format such as JSON reads and writes. Each element's
     * position in this block is its index in every other member of this object.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.seltaren.garbevo.model.LiveMarketQuote") {
        element<String>("isin")
        element<CalendarDate?>("yieldDate")
        element<Double?>("yieldBid")
        element<Double?>("yieldAsk")
        element<Double?>("yieldSimpleAsk")
        element<Double?>("yieldSimpleBid")
        element<Double?>("bestPriceAsk")
        element<Double?>("bestPriceBid")
        element<Double?>("volumePriceBid")
        element<Double?>("volumePriceAsk")
        element<Double?>("spreadBid")
        element<Double?>("spreadAsk")
        element<Money?>("totalBidAmount")
        element<Money?>("totalAskAmount")
        element<Double?>("durationAsk")
        element<Double?>("durationBid")
        element<Double?>("bestYieldBid")
        element<Double?>("bestYieldAsk")
        element<Double?>("bestYieldSimpleBid")
        element<Double?>("bestYieldSimpleAsk")
        element<Double?>("bestSpreadBid")
        element<Double?>("bestSpreadAsk")
        element<Double?>("bestDurationAsk")
        element<Double?>("bestDurationBid")
        element<Double?>("effectivePremiumAsk")
        element<Double?>("effectivePremiumBid")
        element<Double?>("bestEffectivePremiumAsk")
        element<Double?>("bestEffectivePremiumBid")
        element<Double?>("principal")
        element<Currency?>("ccy")
        element<CurrencyRates?>("rates")
        // Index 31 is the only optional element. Input without it still passes the presence check,
        // and deserialize then uses isin instead.
        element<String>("id", isOptional = true)
    }

    /**
     * Returns one serializer per element, in descriptor index order. Indices 0 and 31 are non-null
     * strings and 1 to 30 are nullable. CurrencySerializer and CurrencyRatesSerializer sit at 29
     * and 30, matching the serializers that deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            CalendarDate.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Money.serializer().nullable,
            Money.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            CurrencySerializer.nullable,
            CurrencyRatesSerializer.nullable,
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): LiveMarketQuote {
        // Every element read must go through dec, and dec is closed with endStructure once
        // DECODE_DONE arrives.
        val dec = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read. With 32 elements, every bit of the Int is in
        // use. Kotlin masks shift counts to five bits, so a 33rd element would set bit 0 again;
        // more fields would need a wider mask.
        var seen = 0
        // Every local starts as null, and presence is tracked in seen rather than by the value. A
        // present element may itself carry an explicit null.
        var isin: String? = null
        var yieldDate: CalendarDate? = null
        var yieldBid: Double? = null
        var yieldAsk: Double?  = null
        var yieldSimpleAsk: Double?  = null
        var yieldSimpleBid: Double?  = null
        var bestPriceAsk: Double?  = null
        var bestPriceBid: Double?  = null
        var volumePriceBid: Double?  = null
        var volumePriceAsk: Double?  = null
        var spreadBid: Double?  = null
        var spreadAsk: Double?  = null
        var totalBidAmount: Money?  = null
        var totalAskAmount: Money?  = null
        var durationAsk: Double?  = null
        var durationBid: Double?  = null
        var bestYieldBid: Double?  = null
        var bestYieldAsk: Double?  = null
        var bestYieldSimpleBid: Double?  = null
        var bestYieldSimpleAsk: Double?  = null
        var bestSpreadBid: Double?  = null
        var bestSpreadAsk: Double?  = null
        var bestDurationAsk: Double?  = null
        var bestDurationBid: Double?  = null
        var effectivePremiumAsk: Double?  = null
        var effectivePremiumBid: Double?  = null
        var bestEffectivePremiumAsk: Double?  = null
        var bestEffectivePremiumBid: Double?  = null
        var principal: Double?  = null
        var ccy: Currency?  = null
        var rates: CurrencyRates?  = null
        var id: String? = null
        // Loops until the decoder reports DECODE_DONE, so elements may arrive in any order. A
        // repeated element is read again: the later string wins, and a nullable element receives
        // its earlier value as previousValue.
        while (true) {
            val i = dec.decodeElementIndex(descriptor)
            when (i) {
                DECODE_DONE -> break
                // decodeStringElement returns a non-null String, so once bit 0 is set, isin cannot
                // be null.
                0 -> isin = dec.decodeStringElement(descriptor, i)
                1 -> yieldDate = dec.decodeNullableSerializableElement<CalendarDate>(descriptor, i, CalendarDate.serializer(), yieldDate)
                2 -> yieldBid = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), yieldBid)
                3 -> yieldAsk = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), yieldAsk)
                4 -> yieldSimpleAsk = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), yieldSimpleAsk)
                5 -> yieldSimpleBid = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), yieldSimpleBid)
                6 -> bestPriceAsk = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), bestPriceAsk)
                7 -> bestPriceBid = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), bestPriceBid)
                8 -> volumePriceBid = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), volumePriceBid)
                9 -> volumePriceAsk = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), volumePriceAsk)
                10 -> spreadBid = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), spreadBid)
                11 -> spreadAsk = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), spreadAsk)
                12 -> totalBidAmount = dec.decodeNullableSerializableElement<Money>(descriptor, i, Money.serializer(), totalBidAmount)
                13 -> totalAskAmount = dec.decodeNullableSerializableElement<Money>(descriptor, i, Money.serializer(), totalAskAmount)
                14 -> durationAsk = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), durationAsk)
                15 -> durationBid = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), durationBid)
                16 -> bestYieldBid = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), bestYieldBid)
                17 -> bestYieldAsk = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), bestYieldAsk)
                18 -> bestYieldSimpleBid = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), bestYieldSimpleBid)
                19 -> bestYieldSimpleAsk = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), bestYieldSimpleAsk)
                20 -> bestSpreadBid = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), bestSpreadBid)
                21 -> bestSpreadAsk = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), bestSpreadAsk)
                22 -> bestDurationAsk = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), bestDurationAsk)
                23 -> bestDurationBid = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), bestDurationBid)
                24 -> effectivePremiumAsk = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), effectivePremiumAsk)
                25 -> effectivePremiumBid = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), effectivePremiumBid)
                26 -> bestEffectivePremiumAsk = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), bestEffectivePremiumAsk)
                27 -> bestEffectivePremiumBid = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), bestEffectivePremiumBid)
                28 -> principal = dec.decodeNullableSerializableElement<Double>(descriptor, i, Double.serializer(), principal)
                // Currency and CurrencyRates are decoded with their named serializer objects, the
                // same ones used in childSerializers and serialize.
                29 -> ccy = dec.decodeNullableSerializableElement<Currency>(descriptor, i, CurrencySerializer, ccy)
                30 -> rates = dec.decodeNullableSerializableElement<CurrencyRates>(descriptor, i, CurrencyRatesSerializer, rates)
                // id is read as a plain, non-nullable string rather than through a nullable
                // serializer.
                31 -> id = dec.decodeStringElement(descriptor, i)
                else -> throw SerializationException("An unknown field for index $i")
            }
            // Marks element i as seen; because this is an OR, a repeated element changes nothing.
            // For i = 31, 1 shl 31 sets the sign bit, which the check below masks out.
            seen = seen or (1 shl i)
        }
        // The structure is ended before validation, so a missing field is reported only after the
        // whole object has been consumed.
        dec.endStructure(descriptor)
        // Every element except "id" has no default and has to be present
        if ((seen and 0x7FFFFFFF) != 0x7FFFFFFF) throwMissingFieldException(seen, 0x7FFFFFFF, descriptor)
        // 0x7FFFFFFF has bits 0 to 30 set, so the check above ignores bit 31. For example, input
        // lacking yieldBid leaves bit 2 clear and is reported as missing, even though yieldBid is
        // nullable. The arguments are positional and must follow the order of LiveMarketQuote's
        // constructor; swapping two Double arguments would still compile. id falls back to isin
        // when it is absent.
        return LiveMarketQuote(isin!!, yieldDate, yieldBid, yieldAsk, yieldSimpleAsk, yieldSimpleBid, bestPriceAsk, bestPriceBid, volumePriceBid, volumePriceAsk, spreadBid, spreadAsk, totalBidAmount, totalAskAmount, durationAsk, durationBid, bestYieldBid, bestYieldAsk, bestYieldSimpleBid, bestYieldSimpleAsk, bestSpreadBid, bestSpreadAsk, bestDurationAsk, bestDurationBid, effectivePremiumAsk, effectivePremiumBid, bestEffectivePremiumAsk, bestEffectivePremiumBid, principal, ccy, rates, id ?: isin)
    }

    /**
     * Writes elements strictly in index order. Each nullable value goes through
     * encodeNullableSerializableElement, so a null is passed to the format as null.
     */
    override fun serialize(encoder: Encoder, value: LiveMarketQuote) {
        // Every write goes through enc, which endStructure closes after the last element.
        val enc = encoder.beginStructure(descriptor)
        // isin is always written because deserialize requires it.
        enc.encodeStringElement(descriptor, 0, value.isin)
        enc.encodeNullableSerializableElement(descriptor, 1, CalendarDate.serializer(), value.yieldDate)
        enc.encodeNullableSerializableElement(descriptor, 2, Double.serializer(), value.yieldBid)
        enc.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.yieldAsk)
        enc.encodeNullableSerializableElement(descriptor, 4, Double.serializer(), value.yieldSimpleAsk)
        enc.encodeNullableSerializableElement(descriptor, 5, Double.serializer(), value.yieldSimpleBid)
        enc.encodeNullableSerializableElement(descriptor, 6, Double.serializer(), value.bestPriceAsk)
        enc.encodeNullableSerializableElement(descriptor, 7, Double.serializer(), value.bestPriceBid)
        enc.encodeNullableSerializableElement(descriptor, 8, Double.serializer(), value.volumePriceBid)
        enc.encodeNullableSerializableElement(descriptor, 9, Double.serializer(), value.volumePriceAsk)
        enc.encodeNullableSerializableElement(descriptor, 10, Double.serializer(), value.spreadBid)
        enc.encodeNullableSerializableElement(descriptor, 11, Double.serializer(), value.spreadAsk)
        enc.encodeNullableSerializableElement(descriptor, 12, Money.serializer(), value.totalBidAmount)
        enc.encodeNullableSerializableElement(descriptor, 13, Money.serializer(), value.totalAskAmount)
        enc.encodeNullableSerializableElement(descriptor, 14, Double.serializer(), value.durationAsk)
        enc.encodeNullableSerializableElement(descriptor, 15, Double.serializer(), value.durationBid)
        enc.encodeNullableSerializableElement(descriptor, 16, Double.serializer(), value.bestYieldBid)
        enc.encodeNullableSerializableElement(descriptor, 17, Double.serializer(), value.bestYieldAsk)
        enc.encodeNullableSerializableElement(descriptor, 18, Double.serializer(), value.bestYieldSimpleBid)
        enc.encodeNullableSerializableElement(descriptor, 19, Double.serializer(), value.bestYieldSimpleAsk)
        enc.encodeNullableSerializableElement(descriptor, 20, Double.serializer(), value.bestSpreadBid)
        enc.encodeNullableSerializableElement(descriptor, 21, Double.serializer(), value.bestSpreadAsk)
        enc.encodeNullableSerializableElement(descriptor, 22, Double.serializer(), value.bestDurationAsk)
        enc.encodeNullableSerializableElement(descriptor, 23, Double.serializer(), value.bestDurationBid)
        enc.encodeNullableSerializableElement(descriptor, 24, Double.serializer(), value.effectivePremiumAsk)
        enc.encodeNullableSerializableElement(descriptor, 25, Double.serializer(), value.effectivePremiumBid)
        enc.encodeNullableSerializableElement(descriptor, 26, Double.serializer(), value.bestEffectivePremiumAsk)
        enc.encodeNullableSerializableElement(descriptor, 27, Double.serializer(), value.bestEffectivePremiumBid)
        enc.encodeNullableSerializableElement(descriptor, 28, Double.serializer(), value.principal)
        enc.encodeNullableSerializableElement<Currency>(descriptor, 29, CurrencySerializer, value.ccy)
        enc.encodeNullableSerializableElement<CurrencyRates>(descriptor, 30, CurrencyRatesSerializer, value.rates)
        // id is written when the format asks for defaults or when id differs from isin. For
        // example, with isin "A" and id "A", nothing is written for index 31, and decoding
        // restores "A" from isin. With id "B", the value is written and read back as "B".
        if (enc.shouldEncodeElementDefault(descriptor, 31) || value.id != value.isin) enc.encodeStringElement(descriptor, 31, value.id)
        enc.endStructure(descriptor)
    }

    /**
     * LiveMarketQuote has no type parameters, so this list is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

}
