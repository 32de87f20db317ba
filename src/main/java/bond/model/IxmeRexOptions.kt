/*
 * Serializable set of options for price, duration, yield, premium and spread. Spread is handled by
 * SpreadOptionsSerializer, and DEFAULT uses Spread(false).
 */
package bond.model

import kotlinx.serialization.Serializable

@Serializable
data class IxmeRexOptions(
    val price: PriceOption,
    val duration: DurationOption,
    val yield: YieldOption,
    val premium: PremiumOption,
    @Serializable(with = SpreadOptionsSerializer::class)
    val spread: Spread
) {
    companion object {
        val DEFAULT = IxmeRexOptions(
            PriceOption.Volume,
            DurationOption.Macaulay,
            YieldOption.EffectiveYield,
            PremiumOption.Effective,
            Spread(false)
        )
    }

    /**
     * Printed under the name Options rather than the class name.
     */
    override fun toString(): String =
        "Options(price=$price, duration=$duration, yield=${`yield`}, premium=$premium, spread=$spread)"
}
