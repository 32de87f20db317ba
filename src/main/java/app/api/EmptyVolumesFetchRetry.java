/*
 * Suspend lambda that returns an empty LiveQuoteVolumesDto no matter which DTO comes in. invoke
 * builds a new instance through create and runs its body directly.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.ResultKt;
import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumesDto;

public final class EmptyVolumesFetchRetry extends SuspendLambda implements Function2<Object, Object, Object> {
   public EmptyVolumesFetchRetry(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      LiveQuoteVolumesDto dto = (LiveQuoteVolumesDto) value;
      return ((EmptyVolumesFetchRetry) this.create(dto, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The new instance gets arity 2 regardless of this one's arity, and the passed value is
      // dropped.
      return new EmptyVolumesFetchRetry(2, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return LiveQuoteVolumesDto.Companion.empty();
   }
}
