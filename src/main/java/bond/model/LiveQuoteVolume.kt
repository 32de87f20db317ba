package bond.model

@kotlinx.serialization.Serializable(with = LiveQuoteVolumeSerializer::class)
data class LiveQuoteVolume(
    /**
     * Volume currency
     */
    val currency: Currency,
    /**
     * Volume value
     */
    val value: kotlin.Double,
) {

    /**
     * Amount value, built from the value and currency unless it was deserialized
     */
    var amount: Amount = AmountUtils.create(value, currency.value)
        /**
         * amount is outside the primary constructor, so data-class equals, hashCode and copy
         * ignore it, and copy rebuilds it from value and currency.
         */
        private set

    /**
     * Lets the serializer keep a decoded amount in place of the derived one.
     */
    internal constructor(currency: Currency, value: kotlin.Double, amount: Amount) : this(currency, value) {
        this.amount = amount
    }

    companion object
}
