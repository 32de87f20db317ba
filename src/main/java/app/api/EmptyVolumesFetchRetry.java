package app.api;

import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambdaBase;
import app.functions.Function2;
import app.lang.Unit;

import com.google.android.gms.internal.measurement.w1_2;
import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumesDto;

/**
 * Suspend lambda that ignores the incoming DTO and always returns an empty LiveQuoteVolumesDto.
 */
public final class EmptyVolumesFetchRetry extends SuspendLambdaBase implements Function2 {
   public EmptyVolumesFetchRetry(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      LiveQuoteVolumesDto dto = (LiveQuoteVolumesDto) value;
      // Each call runs on a fresh instance, so repeated invocations share no state.
      return ((EmptyVolumesFetchRetry) this.create((Continuation) completion, dto)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      // The value is dropped, because the result never depends on it.
      return new EmptyVolumesFetchRetry(2, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      w1_2.o0(result);
      return LiveQuoteVolumesDto.Companion.empty();
   }
}
