/*
 * Resumes ChunkProcessor.runWithCallback. The result is stored, the sign bit of resultState is
 * set, and runWithCallback is called with three null arguments and this frame. savedCallback and
 * savedValue are not used in this class.
 */
package app.processing;

import app.coroutines.internal.ContinuationBase;
import app.functions.Callback;

public final class BooleanCallbackContinuation extends ContinuationBase {
   public Callback savedCallback;
   public long savedValue;
   public Object result;
   public int resultState;
   public final ChunkProcessor processor;

   public BooleanCallbackContinuation(ChunkProcessor processor, ContinuationBase completion) {
      super(completion);
      this.processor = processor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return this.processor.runWithCallback(null, null, null, this);
   }
}
