/*
 * Converts Schedule.Entry to and from a structure with six elements: an ISO-8601 date, the coupon
 * and redemption fields, and an optional totalAmount. Decoding records each key read in a bit mask
 * and passes the mask to the entry's secondary constructor. That constructor requires the first
 * five keys and uses a decoded total only when bit 5 is set. Encoding always writes the first five
 * elements and writes the total only when it differs from the value recomputed from the amounts,
 * so decoding that output gives back the same total.
 */
package bond.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ScheduleEntrySerializer : GeneratedSerializer<Schedule.Entry> {
    /**
     * Element order fixes indices 0 to 5, which deserialize, serialize and the constructor mask
     * share. Each element takes its descriptor from the matching childSerializers entry, and
     * childSerializers builds a new array on every call.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.seltaren.garbevo.model.Schedule.Entry") {
        element("date", childSerializers()[0].descriptor, isOptional = false)
        element("couponNumber", childSerializers()[1].descriptor, isOptional = false)
        element("couponRate", childSerializers()[2].descriptor, isOptional = false)
        element("couponAmount", childSerializers()[3].descriptor, isOptional = false)
        element("redemptionAmount", childSerializers()[4].descriptor, isOptional = false)
        // This is the only optional element, so a payload without totalAmount still decodes.
        element("totalAmount", childSerializers()[5].descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableIntSerializer = Int.serializer().nullable
        val nullableDoubleSerializer = Double.serializer().nullable
        // Index 0 is the date, and indices 1 to 5 are nullable, so each of those keys may carry an
        // explicit null.
        return arrayOf(LocalDateIso8601Serializer, nullableIntSerializer, nullableDoubleSerializer, nullableDoubleSerializer, nullableDoubleSerializer, nullableDoubleSerializer)
    }

    override fun deserialize(decoder: Decoder): Schedule.Entry {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var date: LocalDate? = null
        var couponNumber: Int? = null
        var couponRate: Double? = null
        var couponAmount: Double? = null
        var redemptionAmount: Double? = null
        var totalAmount: Double? = null
        var continue_ = true
        // Bits 0 to 4 must all be set (mask 31) for construction to succeed, while bit 5 is
        // optional. For example, all six keys give 63, and an entry without totalAmount gives 31.
        var i = 0
        while (continue_) {
            val k = beginStructure.decodeElementIndex(descriptor)
            when (k) {
                -1 -> continue_ = false
                0 -> {
                    date = beginStructure.decodeSerializableElement(descriptor, 0, LocalDateIso8601Serializer, date)
                    i = i or (1 shl 0)
                }
                1 -> {
                    couponNumber = beginStructure.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), couponNumber)
                    i = i or (1 shl 1)
                }
                2 -> {
                    couponRate = beginStructure.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), couponRate)
                    i = i or (1 shl 2)
                }
                3 -> {
                    couponAmount = beginStructure.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), couponAmount)
                    i = i or (1 shl 3)
                }
                4 -> {
                    redemptionAmount = beginStructure.decodeNullableSerializableElement(descriptor, 4, Double.serializer(), redemptionAmount)
                    i = i or (1 shl 4)
                }
                5 -> {
                    totalAmount = beginStructure.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), totalAmount)
                    i = i or (1 shl 5)
                }
                else -> throw SerializationException("An unknown field for index $k")
            }
        }
        beginStructure.endStructure(descriptor)
        // The argument order must match the constructor's, and the constructor keeps the computed
        // totalAmount when bit 5 is clear.
        return Schedule.Entry(i, date, couponNumber, couponRate, couponAmount, redemptionAmount, totalAmount)
    }

    override fun serialize(encoder: Encoder, value: Schedule.Entry) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(descriptor, 0, LocalDateIso8601Serializer, value.date)
        beginStructure.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.couponNumber)
        beginStructure.encodeNullableSerializableElement(descriptor, 2, Double.serializer(), value.couponRate)
        beginStructure.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.couponAmount)
        beginStructure.encodeNullableSerializableElement(descriptor, 4, Double.serializer(), value.redemptionAmount)
        // totalAmount is only written when defaults are encoded or it differs from its computed default
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.totalAmount != (value.couponAmount?.let { couponAmount -> couponAmount + (value.redemptionAmount ?: 0.0) } ?: value.redemptionAmount)) {
            // For example, coupon 12.5, redemption 1000 and total 1012.5 match the recomputed
            // value, so the total is omitted unless defaults are encoded. A decoded total of 900
            // differs, so it is written.
            beginStructure.encodeNullableSerializableElement(descriptor, 5, Double.serializer(), value.totalAmount)
        }
        beginStructure.endStructure(descriptor)
    }
}
