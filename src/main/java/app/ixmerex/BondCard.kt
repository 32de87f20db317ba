package app.ixmerex

import app.search.BondType
import app.bonds.Bond
import bond.model.BondInListAmount
import bond.model.Currency
import bond.model.HasId
import bond.model.LiveMarketQuote
import bond.model.LiveQuoteVolume
import bond.model.LiveQuoteVolumes
import bond.model.SeltarenName
import kotlinx.datetime.LocalDate

/**
 * One card of the bond card screen (IxmeRexViewModel.cardList and selectedCard), built from a bond
 * as SecuritiesRepository.observeBonds gives it. Its id is the bond's ISIN, so replaceItemById
 * matches cards by ISIN.
 */
data class BondCard(
    override val id: String,
    val isin: String,
    /** The code the chart is loaded by and amounts are matched on: the ISIN, null when empty. */
    val name: String?,
    /** The day of the bond's daily data; the chart runs up to it (up to today when null). */
    val date: LocalDate?,
    val bondType: BondType,
    val layout: ViewLayout,
    /** The quote volume for the bond's currency, null when the bond or the volumes have none. */
    val volume: LiveQuoteVolume?,
    /** Null until a live quote update carries this ISIN. */
    val liveQuote: LiveMarketQuote? = null,
    /** This bond's amount in a list, once one is entered. */
    val inListAmount: BondInListAmount? = null,
    /** The bond's name at the seltaren brokers; the securities server gives none, so from() leaves it null. */
    val seltarenName: SeltarenName? = null,
    /** The bond as the securities server gave it (name, daily market values), shown by the card. */
    val bond: Bond? = null,
) : HasId {

    companion object {
        fun from(bond: Bond, bondType: BondType, layout: ViewLayout, market: LiveQuoteVolumes) = BondCard(
            id = bond.isin,
            isin = bond.isin,
            name = bond.isin.ifEmpty { null },
            // An ISO day (yyyy-MM-dd), as the repository's own requests write it; anything else counts as none.
            date = bond.daily?.date?.let { runCatching { LocalDate.parse(it) }.getOrNull() },
            bondType = bondType,
            layout = layout,
            volume = bond.info?.let { market.findVolume(Currency(it.ccy)) },
            bond = bond,
        )
    }
}
