/*
 * Suspend lambda that discards the LiveQuoteVolumesDto passed to it and returns
 * LiveQuoteVolumesDto.Companion.empty(). invoke casts the argument, builds a fresh copy through
 * create and runs it.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.ResultKt;
import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumesDto;

public final class EmptyVolumesFetch extends SuspendLambda implements Function2<Object, Object, Object> {
   public EmptyVolumesFetch(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      LiveQuoteVolumesDto dto = (LiveQuoteVolumesDto) value;
      return ((EmptyVolumesFetch) this.create(dto, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new EmptyVolumesFetch(2, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the resumed result is a failure, it is thrown before the empty DTO is returned.
      ResultKt.throwOnFailure(result);
      return LiveQuoteVolumesDto.Companion.empty();
   }
}
