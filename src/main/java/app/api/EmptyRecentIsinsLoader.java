package app.api;

import app.bond.ui2.IxmeRexComposables;
import app.bond.ui2.EmptyIterable;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambdaBase;
import app.functions.Function2;
import app.lang.Unit;

import com.google.android.gms.internal.measurement.w1_2;

/**
 * Suspend lambda that ignores the incoming DTO and returns one holding an empty list.
 */
public final class EmptyRecentIsinsLoader extends SuspendLambdaBase implements Function2 {
   public EmptyRecentIsinsLoader(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      RecentIsinsDto dto = (RecentIsinsDto) value;
      // Each call runs on a fresh instance from create, so invocations share no state.
      return ((EmptyRecentIsinsLoader) this.create((Continuation) completion, dto)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      // The dto is dropped, because the body never reads it.
      return new EmptyRecentIsinsLoader(2, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      w1_2.o0(result);
      return new RecentIsinsDto(IxmeRexComposables.toPersistentList(EmptyIterable.INSTANCE));
   }
}
