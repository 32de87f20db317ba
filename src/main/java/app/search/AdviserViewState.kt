package app.search

import bond.model.Currency
import bond.model.LiveQuoteVolumes
import com.google.android.gms.internal.measurement.W1_2

/**
 * cellKey alone has a default (null); every other field must be supplied on construction.
 */
data class AdviserViewState(
    val viewState: ViewState,
    val matrix: Matrix2,
    val cellKey: Any? = null,
    val selection: W1_2,
    val filters: Filters,
    val ratingsOption: InfoAdapter,
    val bondInfos: List<BondInfo>,
    val volumeCcy: Currency,
    val volumes: LiveQuoteVolumes,
    val marketOption: Amount,
    val showBannerClueAdviserMatrix: Boolean,
)
