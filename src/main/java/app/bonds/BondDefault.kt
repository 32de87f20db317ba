/*
 * Records one default event of a bond: announceDate and isTechnicalDefault are always set, while
 * type, reason, scheduleDate and actualDate may be null.
 */
package app.bonds

import app.graphql.type.DefaultReason
import app.graphql.type.DefaultType

data class BondDefault(
    @JvmField val type: DefaultType?,
    @JvmField val isTechnicalDefault: Boolean,
    @JvmField val scheduleDate: String?,
    @JvmField val actualDate: String?,
    @JvmField val announceDate: String,
    @JvmField val reason: DefaultReason?,
) {
    /**
     * Labelled Default, so log lines drop the Bond prefix of the class name.
     */
    override fun toString(): String {
        return "Default(type=$type, isTechnicalDefault=$isTechnicalDefault, scheduleDate=$scheduleDate, actualDate=$actualDate, announceDate=$announceDate, reason=$reason)"
    }
}
