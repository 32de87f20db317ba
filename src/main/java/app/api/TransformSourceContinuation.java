/*
 * Suspend lambda, run against a CollectorScope, that removes the entry stored for one
 * TransformSource. invoke builds a copy holding the scope through create, runs its body and
 * returns Unit whatever the body returned. The body first chooses a LoanModel from the source's
 * ordinal and then removes the entry under the matching key type.
 */
package app.api;

import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambdaBase;
import app.core.helpers.NoWhenBranchMatchedException;
import app.functions.Function2;
import app.lang.Unit;
import app.prefs.CollectorMessage;
import app.prefs.CollectorScope;
import app.util.CommonUiUtils;

import com.google.android.gms.internal.measurement.w1_2;

public final class TransformSourceContinuation extends SuspendLambdaBase implements Function2 {
   public Object scope;
   public final TransformSource source;

   public TransformSourceContinuation(TransformSource source, Continuation completion) {
      super(2, completion);
      this.source = source;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      CollectorScope scope = (CollectorScope) value;
      TransformSourceContinuation continuation = (TransformSourceContinuation) this.create((Continuation) completion, scope);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation completion, Object scope) {
      TransformSourceContinuation continuation = new TransformSourceContinuation(this.source, completion);
      continuation.scope = scope;
      return continuation;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      w1_2.o0(result);
      CollectorScope scope = (CollectorScope) this.scope;
      TransformSource source = this.source;
      LoanModel model;
      // Each source is stored either under a boolean key or under a string key
      switch (source.ordinal()) {
         // Ordinals 0, 2 and 3 map to Boolean, and ordinals 1, 4, 5 and 6 map to String. Any other
         // ordinal throws NoWhenBranchMatchedException, so a new TransformSource constant needs a
         // case here.
         case 0:
         case 2:
         case 3:
            model = LoanModel.Boolean;
            break;
         case 1:
         case 4:
         case 5:
         case 6:
            model = LoanModel.String;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // These cases follow LoanModel's own constant order. Ordinal 0 removes the key made by
      // CommonUiUtils.createNamedRecord, and ordinal 1 removes a CollectorMessage, so reordering
      // LoanModel would swap the key types.
      switch (model.ordinal()) {
         case 0:
            scope.remove(CommonUiUtils.createNamedRecord(source.getKey()));
            return Unit.INSTANCE;
         case 1:
            String key = source.getKey();
            scope.remove(new CollectorMessage(key));
            return Unit.INSTANCE;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }
}
