/*
 * Gives a flow of ISINs for a summary's date, served from the owner's isinCache when possible. A
 * successful BondSummary supplies the date key, and a failure uses an empty string. On a miss it
 * maps owner.fetchIsins(), storing each successful list under that key before emitting it.
 */
package app.quarilor

import app.context.BondResult
import app.context.FailureResult
import app.context.SuccessResult
import app.network.Result
import com.seltaren.garbevo.api.seltaren.dto.BondSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class TodaySummaryContinuation(
    private val owner: MarketRepository,
) {
    suspend operator fun invoke(result: BondResult<*>): Flow<BondResult<*>> {
        val today: String? = when (result) {
            is FailureResult -> ""
            is SuccessResult -> (result.value as BondSummary).today
        }
        // A null today field becomes the key "null" through toString.
        val cachedIsins = owner.isinCache.get(today.toString())?.isins ?: emptyList<String>()

        // A cached empty list counts as a miss, so empty results are fetched again.
        return if (cachedIsins.isNotEmpty()) {
            flowOf(
                SuccessResult(cachedIsins)
            )
        } else {
            owner.fetchIsins().map { result ->
                // A failed request is passed on and nothing is cached.
                val isins: List<String>? = when (result) {
                    is Result.Error -> return@map FailureResult(result.error)
                    is Result.Success -> result.data
                }
                // Null data is stored as an empty list, which means the next call fetches again.
                owner.isinCache.put(today.toString(), CachedMoexIsins(isins ?: emptyList<String>()))
                SuccessResult(isins ?: emptyList<String>())
            }
        }
    }
}
