/*
 * Turns a semicolon-separated coupon rate name into an uppercase label, passing each part through
 * a transform first; trimTransform trims parts, while defaultTransform leaves them unchanged.
 */
package bond.model

import app.currency.RateNameAbbreviations
import app.locale.AppLocale
import app.locale.LocaleSettings
import kotlinx.serialization.Serializable

@Serializable(with = FloaterCouponRateNameSerializer::class)
data class FloaterCouponRateName(val value: String) {

    /**
     * With several parts the last is dropped and the non-empty rest are joined by spaces:
     * "key;rate;6m" gives "KEY RATE", and maxLength 5 cuts that to five characters plus an
     * ellipsis.
     */
    fun formatDisplayName(
        maxLength: Int? = null,
        transform: (String) -> String = defaultTransform
    ): String {
        val words = value.lowercase().split(";")
            .map { transform(it).uppercase() }
            .toMutableList()

        if (words.isEmpty()) return ""

        if (words.size > 1) {
            words.removeAt(words.lastIndex)
        }

        if (words.size >= 2) {
            var rateNames = words.reduce { acc, e ->
                if (e.isNotEmpty()) "$acc $e" else acc
            }

            // Abbreviated labels exist only for one app language
            if (AppLocale.provider.current.value.language == LocaleSettings.RUSSIAN.value) {
                rateNames = RateNameAbbreviations.LABELS[rateNames] as String? ?: rateNames
            }

            // Non-breaking spaces keep the label from wrapping between its words.
            rateNames = rateNames.replace(" ", "\u00A0")

            return if (maxLength != null && rateNames.length > maxLength) {
                rateNames.take(maxLength)
                    .plus("\u2026")
            } else {
                rateNames
            }
        }

        // Reached with one part, as from "abc" or "abc;def", which is returned without
        // abbreviation, non-breaking spaces or truncation.
        return words.singleOrNull() ?: ""
    }

    companion object {
        val defaultTransform: (String) -> String = { it }
        val trimTransform: (String) -> String = { it.trim() }
    }
}
