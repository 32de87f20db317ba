/*
 * Suspend lambda that answers any stored LiveQuoteVolumesDto with a new DTO made from the captured
 * volumes. create copies only those volumes, and invoke runs the copy at once.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import bond.model.LiveQuoteVolumes;

import kotlin.ResultKt;
import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumesDto;

public final class CreateVolumesFallbackAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LiveQuoteVolumes volumes;

   public CreateVolumesFallbackAction(LiveQuoteVolumes volumes, Continuation completion) {
      super(2, completion);
      this.volumes = volumes;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The cast only checks the argument's type: a value that is not a LiveQuoteVolumesDto fails
      // with ClassCastException, and a matching one is otherwise unused.
      LiveQuoteVolumesDto dto = (LiveQuoteVolumesDto) value;
      return ((CreateVolumesFallbackAction) this.create(dto, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CreateVolumesFallbackAction(this.volumes, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return LiveQuoteVolumesDto.Companion.create(volumes);
   }
}
