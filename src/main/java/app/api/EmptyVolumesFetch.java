package app.api;

import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambdaBase;
import app.functions.Function2;
import app.lang.Unit;

import com.google.android.gms.internal.measurement.w1_2;
import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumesDto;

/**
 * Suspend lambda that ignores its argument and always yields an empty LiveQuoteVolumesDto.
 */
public final class EmptyVolumesFetch extends SuspendLambdaBase implements Function2 {
   public EmptyVolumesFetch(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      LiveQuoteVolumesDto dto = (LiveQuoteVolumesDto) value;
      // Each call runs on a fresh instance from create, so this object can be invoked repeatedly.
      return ((EmptyVolumesFetch) this.create((Continuation) completion, dto)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      // The dto is dropped, because the body never reads it.
      return new EmptyVolumesFetch(2, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      w1_2.o0(result);
      return LiveQuoteVolumesDto.Companion.empty();
   }
}
