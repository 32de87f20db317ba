/*
 * Suspension frame for SearchViewModel.refreshBondsFromRepository. It saves the resume value in
 * value, marks label and re-enters that function with this frame, leaving viewModel for the
 * function to fill.
 */
package app.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelRefreshContinuation extends ContinuationImpl {
   public int label;
   public final SearchViewModel outer;
   public SearchViewModel viewModel;
   public Object value;

   public ViewModelRefreshContinuation(SearchViewModel outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      // Flags the continuation as resumed before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      return SearchViewModel.refreshBondsFromRepository(this.outer, this);
   }
}
