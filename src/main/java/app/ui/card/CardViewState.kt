/*
 * Gathers every input of the card view into one immutable value, so a change to any part produces
 * a fresh copy with data-class equality and copy.
 */
package app.ui.card

import app.search.Filters
import app.search.Matrix2
import app.search.MarketOption
import app.search.RatingsOption
import bond.model.BondList
import bond.model.LiveQuoteVolume
import com.google.android.gms.internal.measurement.W1_2
import app.state.ViewState

data class CardViewState(
    val viewState: ViewState,
    val matrix: Matrix2,
    val filters: Filters,
    val selection: W1_2,
    val ratingsOption: RatingsOption,
    val volume: LiveQuoteVolume?,
    val bondList: BondList,
    val marketOption: MarketOption,
) {
    /**
     * Prints all eight properties under the CardState label, and an absent volume shows as null.
     */
    override fun toString(): String =
        "CardState(viewState=$viewState, matrix=$matrix, filters=$filters, selection=$selection, " +
            "ratingsOption=$ratingsOption, volume=$volume, bondList=$bondList, marketOption=$marketOption)"
}
