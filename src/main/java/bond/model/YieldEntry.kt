/*
 * A serializable yield record keyed by calculation date, where the date, yield, yield type, spread
 * and duration may be null.
 */
package bond.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class YieldEntry(
    val calcDate: LocalDate,
    val date: LocalDate?,
    val type: YieldEntryType,
    val yield: Double?,
    val yieldType: String?,
    val spread: Double?,
    val duration: Double?,
)
