/*
 * Collects the view model's search results: the flow that H7.r_2.k returns for searchResultsFlow
 * and a ComposeDispatchFunction is collected with a SearchFlowCollector, and the scope argument is
 * unused.
 */
package app.search

import app.bond.flow.SearchFlowCollector
import app.events.ComposeDispatchFunction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class LoadStateCollector(
  private val viewModel: SearchViewModel,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // Shared between the flow operator's function and the collector.
    val bondsLoaded = Ref.ObjectRef<Any?>()
    val q = Ref.ObjectRef<Any?>()
    val bondsLoadedBefore = Ref.ObjectRef<Any?>()

    H7.r_2.k(viewModel.searchResultsFlow, ComposeDispatchFunction(bondsLoaded, q, bondsLoadedBefore))
      .collect(SearchFlowCollector(bondsLoaded, q, bondsLoadedBefore, viewModel, 2))
  }
}
