package app.search;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the context and the resume value for SearchViewModel.checkForAppUpdate across suspension.
 */
public final class ContextFetchContinuation extends ContinuationImpl {
   public Context context;
   public int label;
   public Object result;
   public Object value;
   public final SearchViewModel viewModel;

   public ContextFetchContinuation(SearchViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      // Sets the high label bit, as the decompiled state machine did on resuming.
      this.label |= Integer.MIN_VALUE;
      // Re-enters with a null context; the hand-written checkForAppUpdate keeps no saved state.
      return this.viewModel.checkForAppUpdate(null, this);
   }
}
