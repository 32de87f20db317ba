package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for settingsFlow; it keeps only the result and the state flags.
 */
public final class SettingsFlowContinuation extends ContinuationImpl {
   public Object result;
   public int resultState;
   public final SettingsSource source;

   public SettingsFlowContinuation(SettingsSource source, ContinuationImpl completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit and leaves the lower bits as they were.
      this.resultState |= Integer.MIN_VALUE;
      return this.source.settingsFlow(this);
   }
}
