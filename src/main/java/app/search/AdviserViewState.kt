/*
 * Immutable adviser screen snapshot: load state, matrix with an optional selected cell, selection,
 * filters, ratings option, advised bonds, quote volumes and currency, market option and banner
 * flag.
 */
package app.search

import bond.model.AdvisedBond
import bond.model.Currency
import bond.model.LiveQuoteVolumes

data class AdviserViewState(
    val viewState: AdviserLoad,
    val matrix: Matrix2,
    val cellKey: Any? = null,
    val selection: Selection,
    val filters: Filters,
    val ratingsOption: RatingsOption,
    val bondInfos: List<AdvisedBond>,
    val volumeCcy: Currency,
    val volumes: LiveQuoteVolumes,
    val marketOption: MarketOption,
    val showBannerClueAdviserMatrix: Boolean,
)
