package app.api;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationBase;

/**
 * Frame for PreferenceEditAdapter.edit; it keeps only the result and the state flags.
 */
public final class PreferenceEditContinuation extends ContinuationBase {
   public Object result;
   public int resultState;
   public final PreferenceEditAdapter adapter;

   public PreferenceEditContinuation(PreferenceEditAdapter adapter, Continuation completion) {
      super(completion);
      this.adapter = adapter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      // The first argument is null on resume.
      return this.adapter.edit(null, this);
   }
}
