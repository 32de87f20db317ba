/*
 * Resumes BlockingEventLogger.request. invokeSuspend saves the result, ORs Integer.MIN_VALUE into
 * resultState, and calls request with a null request and this frame. savedLogger and savedRequest
 * are not read in this class.
 */
package app.processing;

import app.analytics.BlockingEventLogger;
import app.coroutines.internal.ContinuationBase;
import app.requests.RequestParams;

public final class RequestContinuation extends ContinuationBase {
   public BlockingEventLogger savedLogger;
   public RequestParams savedRequest;
   public Object result;
   public int resultState;
   public final BlockingEventLogger logger;

   public RequestContinuation(BlockingEventLogger logger, ContinuationBase completion) {
      super(completion);
      this.logger = logger;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return this.logger.request(null, this);
   }
}
