/*
 * Hand-written kotlinx.serialization support for BondListingSchedule.Entry: an ISO-8601 date, a
 * nullable coupon number, a nullable redemption amount and an optional boolean flag. deserialize
 * takes elements in whatever order the decoder reports them and records each seen index as a bit.
 * It then hands the mask and the possibly null values to the Entry constructor. serialize always
 * writes the first three elements and writes the flag only when needed.
 */
package bond.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BondListingScheduleEntrySerializer : GeneratedSerializer<BondListingSchedule.Entry> {

    /**
     * Element indices 0 to 3 here must match the when branches in deserialize, the indices used in
     * serialize and the order of childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.seltaren.garbevo.model.BondListingSchedule.Entry", this, 4
    ).apply {
        addElement("date", isOptional = false)
        addElement("couponNumber", isOptional = false)
        addElement("redemptionAmount", isOptional = false)
        addElement("isRedemptionAmountNonZero", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LocalDateIso8601Serializer,
        Int.serializer().nullable,
        Double.serializer().nullable,
        Boolean.serializer()
    )

    override fun deserialize(decoder: Decoder): BondListingSchedule.Entry {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var loop = true
        var date: LocalDate? = null
        var couponNumber: Int? = null
        var redemptionAmount: Double? = null
        // Bits 1, 2, 4 and 8 mark elements 0 to 3, so a payload with only date and
        // redemptionAmount yields 1 or 4 = 5.
        var bitMask0 = 0
        // Stays false when the optional flag element is absent from the input.
        var hasRedemption: Boolean = false
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loop = false
                0 -> {
                    date = input.decodeSerializableElement(descriptor, index, LocalDateIso8601Serializer, date)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // A null coupon number is accepted, and bit 2 is still set when the decoded
                    // value is null.
                    couponNumber = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), couponNumber)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    redemptionAmount = input.decodeNullableSerializableElement(descriptor, index, Double.serializer(), redemptionAmount)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    hasRedemption = input.decodeBooleanElement(descriptor, index)
                    bitMask0 = bitMask0 or 8
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        // Any index past 3 has already failed with a SerializationException, so only known elements
        // reach the mask.
        input.endStructure(descriptor)
        return BondListingSchedule.Entry(bitMask0, date, couponNumber, redemptionAmount, hasRedemption)
    }

    override fun serialize(encoder: Encoder, value: BondListingSchedule.Entry) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, LocalDateIso8601Serializer, value.date)
        output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.couponNumber)
        // Read once into a local so the null check and the comparison below apply to one
        // smart-cast value.
        val redemptionAmount = value.redemptionAmount
        output.encodeNullableSerializableElement(descriptor, 2, Double.serializer(), redemptionAmount)
        // The flag is only written when defaults are encoded or it differs from the value derived from the amount
        if (output.shouldEncodeElementDefault(descriptor, 3) ||
            value.isRedemptionAmountNonZero != (redemptionAmount != null && redemptionAmount > 0.0)) {
            // For amount 250.0 and flag true the derived value is also true, so nothing is
            // written; for a null amount with flag true the mismatch forces the write.
            output.encodeBooleanElement(descriptor, 3, value.isRedemptionAmountNonZero)
        }

        output.endStructure(descriptor)
    }

    /**
     * Entry has no type parameters, so there is nothing to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
