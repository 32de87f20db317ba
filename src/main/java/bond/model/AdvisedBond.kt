/*
 * A serializable record of one bond's advice data: nullable yield, price, spread, duration and
 * premium figures, plus a rating and an offer type. It is identified through HasId.
 */
package bond.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class AdvisedBond(
        override val id: String, val isin: String,
        val nationalRating: CompositeRating?,
        val offerType: OfferType?,
        val yieldDate: LocalDate?,
        val yield: Double?, val yieldSimple: Double?,
        val yieldCurrent: Double?,
        val price: Double?,
        val spread: Double?,
        val duration: Double?,
        val modifiedDuration: Double?,
        val effectivePremium: Double?,
        val effectivePremiumMonthly: Double?
) : HasId {
    @Serializable
    enum class OfferType {
        Hard, Soft,
        // The horizons the adviser endpoint sends as offer_type (maturity, call, put).
        Maturity, Call, Put
    }

    companion object {
        @JvmStatic
        fun toPercentOf(value: Double?, dur: QuoteCalculator?): Double? {
            if (value == null) return null; return when {
                dur?.duration != null -> value / dur.duration!! * 100
                dur?.low != null -> value / dur.low!! * 100
                else -> null
            }
        }
    }
}
