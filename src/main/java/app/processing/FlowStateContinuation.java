/*
 * Frame that resumes BlockingEventLogger.awaitState. It keeps the result, ORs the sign bit into
 * resultState, and calls awaitState with this frame.
 */
package app.processing;

import app.analytics.BlockingEventLogger;
import app.coroutines.internal.ContinuationBase;

public final class FlowStateContinuation extends ContinuationBase {
   public BlockingEventLogger savedLogger;
   public Object result;
   public int resultState;
   public final BlockingEventLogger logger;

   public FlowStateContinuation(BlockingEventLogger logger, ContinuationBase completion) {
      super(completion);
      this.logger = logger;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return this.logger.awaitState(this);
   }
}
