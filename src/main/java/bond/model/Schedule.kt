/*
 * Models a payment schedule as a list of dated entries, each with an optional coupon number, rate
 * and amount and an optional redemption amount. The entry total is derived from the amounts, and a
 * decoded total can replace it only through the mask-checking constructor that
 * ScheduleEntrySerializer calls.
 */
package bond.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class Schedule(
    val entries: List<Entry>
) {
    @Serializable(with = ScheduleEntrySerializer::class)
    data class Entry(
        val date: LocalDate,
        val couponNumber: Int?,
        val couponRate: Double?,
        val couponAmount: Double?,
        val redemptionAmount: Double?
    ) {
        /**
         * For example, coupon 12.5 with redemption 1000 gives 1012.5, coupon 12.5 alone gives
         * 12.5, and both null gives null.
         */
        var totalAmount: Double? = if (couponAmount != null) couponAmount + (redemptionAmount ?: 0.0) else redemptionAmount
            private set

        @OptIn(InternalSerializationApi::class)
        constructor(
            seen: Int,
            date: LocalDate?,
            couponNumber: Int?,
            couponRate: Double?,
            couponAmount: Double?,
            redemptionAmount: Double?,
            totalAmount: Double?
        ) : this(
            kotlin.run {
                // all fields except totalAmount must have been read
                if (31 != (seen and 0x1f)) throwMissingFieldException(seen, 31, ScheduleEntrySerializer.descriptor)
                date as LocalDate
            },
            couponNumber,
            couponRate,
            couponAmount,
            redemptionAmount
        ) {
            // Bit 5 means the key was read, so even an explicit null total replaces the computed
            // one.
            if ((seen and 0x20) != 0) {
                this.totalAmount = totalAmount
            }
        }
    }
}
