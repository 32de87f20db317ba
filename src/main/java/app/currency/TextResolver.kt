/*
 * Turns marker descriptors into display text for NumberFormatter.applyUnits's scale words and unit
 * labels. Each marker kind supplies its text from the context, its own format or a plural
 * resource.
 */
package app.currency

import android.content.Context
import kotlin.Any

/**
 * Resolves [Marker] descriptors into strings using the given [Context].
 */
class TextResolver(val context: Context) {

    fun resolve(marker: Marker, vararg args: Any?): String {
        return when (marker) {
            is Custom -> marker.format(*args)
            is ResourceString -> marker.format(context, *args)
            is FrequencyInYear -> {
                marker.text(context)
            }
            is AdviserPeriodSubtitle -> {
                marker.label(context)
            }
            is PeriodLabel -> {
                marker.text(context)
            }
            is QuantityPeriod -> {
                // The quantity only selects the plural form; no format arguments are passed, and
                // args are used only by Custom and ResourceString.
                context.resources.getQuantityString(marker.labelResId, marker.quantity)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
