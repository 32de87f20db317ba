/*
 * Suspend lambda that replaces whatever RecentIsinsDto it receives with a new one wrapping an
 * empty persistent list. invoke clones itself through create and runs the clone's invokeSuspend.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.ResultKt;

public final class EmptyRecentIsinsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public EmptyRecentIsinsLoader(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      RecentIsinsDto dto = (RecentIsinsDto) value;
      return ((EmptyRecentIsinsLoader) this.create(dto, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // create ignores the passed value and always builds with arity 2, whatever arity this
      // instance was built with.
      return new EmptyRecentIsinsLoader(2, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return new RecentIsinsDto(kotlinx.collections.immutable.ExtensionsKt.toPersistentList(kotlin.collections.CollectionsKt.emptyList()));
   }
}
