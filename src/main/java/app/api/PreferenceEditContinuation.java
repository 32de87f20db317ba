/*
 * Resumption frame for PreferenceEditAdapter.emit. invokeSuspend records the result, sets the sign
 * bit of resultState without touching its lower bits, and calls emit again with a null value and
 * this frame.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferenceEditContinuation extends ContinuationImpl {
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
      return this.adapter.emit(null, this);
   }
}
