/*
 * Serializable IxmeRexSource variant that carries a bond list id alongside the options, volumes,
 * bond and nullable market quote.
 */
package app.ixmerex

import bond.model.Bond
import bond.model.IxmeRexOptions
import bond.model.BondListId
import bond.model.LiveQuoteMarket
import bond.model.LiveQuoteVolumes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the type discriminator, so renaming or moving this class keeps
 * encoded data readable.
 */
@Serializable
@SerialName("com.seltaren.garbevo.ui.bond.model.IxmeRexSource.Search")
data class Search(
    override val options: IxmeRexOptions,
    override val volumes: LiveQuoteVolumes,
    override val bond: Bond,
    override val liveQuote: LiveQuoteMarket?,
    val listId: BondListId,
) : IxmeRexSource()
