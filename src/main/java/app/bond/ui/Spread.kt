/*
 * Wraps a SpreadModel as a Titled item; its title comes from DurationUtils.titleOf on every read.
 */
package app.bond.ui

import app.currency.ResourceString
import bond.model.SpreadModel
import util.DurationUtils

data class Spread(val value: SpreadModel) : Titled {
    override val title: ResourceString
        get() = DurationUtils.titleOf(this)
}
