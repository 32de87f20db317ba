package app.advice

import app.search.Filters
import bond.model.AdvisedBond
import bond.model.LiveQuoteVolumes

/** The adviser's bond source; AdvisedBondRepository (QuariLorRepository in the graph) implements it. */
interface AdviserRepository {
    /** The bonds advised on the trading day [today] for the search [filters], priced for the rub volume of [volumes]. */
    suspend fun advisedBonds(today: String, filters: Filters, volumes: LiveQuoteVolumes): Result<List<AdvisedBond>>
}
