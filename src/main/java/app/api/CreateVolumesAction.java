package app.api;

import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambdaBase;
import app.functions.Function2;
import app.lang.Unit;

import bond.model.LiveQuoteVolumes;

import com.google.android.gms.internal.measurement.w1_2;
import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumesDto;

/**
 * Ignores the incoming DTO and builds a new one from the volumes captured at construction.
 */
public final class CreateVolumesAction extends SuspendLambdaBase implements Function2 {
   public final LiveQuoteVolumes volumes;

   public CreateVolumesAction(LiveQuoteVolumes volumes, Continuation completion) {
      // Arity 2 matches invoke's two inputs: the value and the completion.
      super(2, completion);
      this.volumes = volumes;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      LiveQuoteVolumesDto dto = (LiveQuoteVolumesDto) value;
      return ((CreateVolumesAction) this.create((Continuation) completion, dto)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      // Passes on only the captured volumes; the invoke argument is never stored.
      return new CreateVolumesAction(this.volumes, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      w1_2.o0(result);
      return LiveQuoteVolumesDto.Companion.create(volumes);
   }
}
