/*
 * Frame used to resume ActivityDelegate.process. invokeSuspend saves the result, ORs
 * Integer.MIN_VALUE into resultState so only its sign bit changes, and calls process with this
 * frame. The saved delegate, state and session fields are not touched in this class.
 */
package app.processing;

import app.bond.flow.ActivityDelegate;
import app.bond.session.SessionHandle;
import app.bond.state.DelegateState;
import app.coroutines.internal.ContinuationBase;

public final class ActivityDelegateContinuation extends ContinuationBase {
   public ActivityDelegate savedDelegate;
   public DelegateState savedState;
   public SessionHandle savedSession;
   public Object result;
   public int resultState;
   public final ActivityDelegate delegate;

   public ActivityDelegateContinuation(ActivityDelegate delegate, ContinuationBase completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return this.delegate.process(this);
   }
}
