/*
 * Wraps a floating rate formula string and flags plain percentages such as "7%" or "5,25 %";
 * anything else, like "RATE+1%", is not simple.
 */
package bond.model

import kotlinx.serialization.Serializable

@Serializable(with = FloatingRateFormulaSerializer::class)
data class FloatingRateFormula(val value: String) {

    // Recomputed on every construction, deserialization included
    var isSimple: Boolean = try {
        "^[0-9]+(\\.|,)?[0-9]*\\s*%$".toRegex(RegexOption.IGNORE_CASE).matches(value)
    } catch (e: Exception) {
        // Any exception while matching is logged under the Bond tag and yields false.
        val logger = timber.log.Timber.Forest
        logger.tag("Bond")
        logger.e(e, "FloatingRateFormula")
        false
    }
}
