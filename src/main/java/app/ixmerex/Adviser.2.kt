/*
 * Serializable IxmeRexSource variant that adds search filters to the options, volumes, bond,
 * advised bond and nullable live quote it overrides.
 */
package app.ixmerex

import app.search.Filters
import bond.model.AdvisedBond
import bond.model.Bond
import bond.model.BondAdviser
import bond.model.IxmeRexOptions
import bond.model.LiveQuoteVolumes
import kotlinx.serialization.Serializable

@Serializable
data class Adviser(
    val filters: Filters,
    override val options: IxmeRexOptions,
    override val volumes: LiveQuoteVolumes,
    override val bond: Bond,
    override val advised: AdvisedBond,
    override val liveQuote: BondAdviser?,
) : IxmeRexSource()
