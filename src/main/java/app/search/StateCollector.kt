/*
 * Collects the flow that H7.r_2.k returns for todayState with an ActionCollector wrapping a
 * ViewModelAction.
 */
package app.search

import kotlinx.coroutines.CoroutineScope

internal class StateCollector(
  private val viewModel: SearchViewModel,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    H7.r_2.k(viewModel.todayState, StateSelector(1))
      .collect(ActionCollector(ViewModelAction(viewModel, 5), 7))
  }
}
