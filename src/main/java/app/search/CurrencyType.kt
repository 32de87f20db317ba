package app.search

import app.currency.AnyOption
import app.currency.CnyOption
import app.currency.EurOption
import app.currency.ResourceString
import app.currency.RubOption
import app.currency.UsdOption

/**
 * The adviser's currency filter (Filters.currencyType). Declaration order is the ordinal order
 * CrashUploader.buildConsentSet reads: Any adds no constraint, the others keep bonds in rub, usd,
 * eur or cny.
 */
enum class CurrencyType {
    Any, Rub, Usd, Eur, Cny;

    /** The label shown for this choice. */
    fun label(): ResourceString = when (this) {
        Any -> AnyOption.INSTANCE
        Rub -> RubOption.INSTANCE
        Usd -> UsdOption.INSTANCE
        Eur -> EurOption.INSTANCE
        Cny -> CnyOption.INSTANCE
    }
}
