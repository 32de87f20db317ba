/*
 * Suspend lambda of two parameters that ignores the DTO it is given and yields a
 * LiveQuoteVolumesDto built from the volumes captured at construction. invoke makes a fresh copy
 * through create, which carries the same volumes, and then runs invokeSuspend on that copy.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import bond.model.LiveQuoteVolumes;

import kotlin.ResultKt;
import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumesDto;

public final class CreateVolumesAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LiveQuoteVolumes volumes;

   public CreateVolumesAction(LiveQuoteVolumes volumes, Continuation completion) {
      super(2, completion);
      this.volumes = volumes;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      LiveQuoteVolumesDto dto = (LiveQuoteVolumesDto) value;
      return ((CreateVolumesAction) this.create(dto, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CreateVolumesAction(this.volumes, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown here, before any DTO is built.
      ResultKt.throwOnFailure(result);
      return LiveQuoteVolumesDto.Companion.create(volumes);
   }
}
