/*
 * Holds one default record; isDefaulted is true only for a technical default that has no actual
 * date.
 */
package bond.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class BondDefault(
    val type: DefaultType?,
    val isTechnicalDefault: Boolean,
    val scheduleDate: LocalDate?,
    val actualDate: LocalDate?,
    val announceDate: LocalDate,
    val reason: DefaultReason?,
) {

    val isDefaulted = isTechnicalDefault && actualDate == null

}
