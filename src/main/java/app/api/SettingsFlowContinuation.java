package app.api;

import app.coroutines.internal.ContinuationBase;

/**
 * Frame for getSettingsFlow; it keeps only the result and the state flags.
 */
public final class SettingsFlowContinuation extends ContinuationBase {
   public Object result;
   public int resultState;
   public final SettingsSource source;

   public SettingsFlowContinuation(SettingsSource source, ContinuationBase completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit and leaves the lower bits as they were.
      this.resultState |= Integer.MIN_VALUE;
      return this.source.getSettingsFlow(this);
   }
}
