/*
 * Bundles filters, live quote volumes, a market option, a selection and advised bonds;
 * advisedBondItems wraps each advised bond in a BondAdviser once, when the instance is built.
 */
package app.search

import bond.model.AdvisedBond
import bond.model.BondAdviser
import bond.model.LiveQuoteVolumes
import com.google.android.gms.internal.measurement.W1_2

data class Adviser(
    val filters: Filters,
    val volumes: LiveQuoteVolumes,
    val marketOption: Amount,
    val advisedBonds: List<AdvisedBond>,
    val selection: W1_2,
) : AdviserContent {
    val advisedBondItems = advisedBonds.map { BondAdviser(it) }
}
