package app.search

import app.quarilor.CachePolicy
import app.data.Resource
import bond.model.Bond
import bond.model.PriceValueTypeStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Passes the result on, or loads market quotes for the list when the result holds fewer bonds
 * than the list and the policy is [CachePolicy.AlwaysCached].
 */
internal class CachedListLoader(
  private val result: CachePolicy,
  private val listOf: List<Bond>,
  private val viewModel: SearchViewModel,
  private val priceValueTypeStore: PriceValueTypeStore,
) {
  suspend operator fun invoke(
    bydOf: Resource<List<Bond>>,
  ): Flow<Resource<List<Bond>>> {
    return when (bydOf) {
      is Resource.Error -> flowOf(bydOf)
      is Resource.Success -> {
        val isAlwaysCached = result == CachePolicy.AlwaysCached
        val bonds = bydOf.data
        // For example, a list of 10 bonds with 7 returned under AlwaysCached reloads quotes for
        // all 10; errors are passed on unchanged.
        if (bonds.count() < listOf.count() && isAlwaysCached) {
          viewModel.marketRepository.loadMarketQuotes(
            listOf,
            priceValueTypeStore,
          )
        } else {
          flowOf(bydOf)
        }
      }
    }
  }
}
