/*
 * Wraps a YieldModel as a Titled item; its title comes from DurationUtils.titleOf on every read.
 */
package app.bond.ui

import app.currency.ResourceString
import bond.model.YieldModel
import util.DurationUtils

data class Yield(val value: YieldModel) : Titled {
    override val title: ResourceString
        get() = DurationUtils.titleOf(this)
}
