/*
 * Adapts a collector of bond lists to the upstream collector of untyped results: each emitted
 * result is reshaped according to kind and then forwarded. Kind 0 filters successful bond lists
 * and pairs them with the search text, and passes failures on with their error. Any other kind
 * wraps the bonds (empty on failure) with the search text and ISIN list, as list data for kind 1
 * and as search data otherwise.
 */
package app.search

import app.result.BondResult
import app.result.EmptyResult
import app.result.SuccessResult
import app.util.CommonUiUtils
import bond.model.Bond
import kotlinx.coroutines.flow.FlowCollector

class BondFilterFlow(
    private val upstream: FlowCollector<BondResult<Any>>,
    private val isinList: List<String>,
    private val searchText: String,
    private val kind: Int, // 0: filtered bonds, 1: list data, otherwise search data
) : FlowCollector<BondResult<List<Bond>>> {

    /**
     * Fixes kind to 0, the filtering path; this constructor takes searchText before isinList, the
     * reverse of the primary one.
     */
    constructor(
        upstream: FlowCollector<BondResult<Any>>,
        searchText: String,
        isinList: List<String>,
    ) : this(upstream, isinList, searchText, 0)

    override suspend fun emit(value: BondResult<List<Bond>>) {
        when (kind) {
            0 -> {
                val filteredBonds = when (value) {
                    is EmptyResult -> EmptyResult(value.error)
                    is SuccessResult -> {
                        // A bond is kept only if it passes isInDefinedSet and then either matches
                        // the default types or has its ISIN in isinList.
                        val filteredIssuers = value.data
                            .filter { CommonUiUtils.isInDefinedSet(it) }
                            .filter { CommonUiUtils.matchesDefaultTypes(it) || it.isin in isinList }
                        SuccessResult(filteredIssuers to searchText)
                    }
                }
                upstream.emit(filteredBonds)
            }

            1 -> {
                val bonds = when (value) {
                    is EmptyResult -> emptyList()
                    is SuccessResult -> value.data
                }
                upstream.emit(SuccessResult(ListData(searchText, isinList, bonds)))
            }

            else -> {
                val bonds = when (value) {
                    is EmptyResult -> emptyList()
                    is SuccessResult -> value.data
                }
                upstream.emit(SuccessResult(SearchData(searchText, isinList, bonds)))
            }
        }
    }

}
