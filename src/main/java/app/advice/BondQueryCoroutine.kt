/*
 * Fetches all assets for the given ids and broker type, throwing if the fetch fails.
 */
package app.advice

import bond.model.BrokerType

class BondQueryCoroutine(
    private val source: BaseBondChecker,
    private val ids: ArrayList<String>,
    private val options: BrokerType,
) {
    suspend fun run() = ids.let {
        source.fetchAllAssets(it, options).getOrThrow()
    }
}
