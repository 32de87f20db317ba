/*
 * Shares a CardImage built from the captured $config through ShareContentKt.share, using the
 * captured Android Context. invoke makes a fresh instance through create and runs invokeSuspend on
 * it once with Unit. It returns Unit whatever the body does, and the body has no suspension point.
 * create copies the three captured fields and ignores its scope argument.
 */
package app.search;

import app.currency.CardImage;
import app.currency.ShareContentKt;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BannerLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final IxmeRexShareImage $config;
   public final Context $context;
   public final SearchViewModel $viewModel;

   public BannerLoadLambda(SearchViewModel viewModel, IxmeRexShareImage config, Context context, Continuation continuation) {
      super(2, continuation);
      this.$viewModel = viewModel;
      this.$config = config;
      this.$context = context;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      CoroutineScope scope = (CoroutineScope)first;
      BannerLoadLambda lambda = (BannerLoadLambda)this.create(scope, (Continuation)second);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      IxmeRexShareImage config = this.$config;
      Context context = this.$context;
      return new BannerLoadLambda(this.$viewModel, config, context, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the value it is resumed with carries a failure, so sharing runs only on a
      // normal start.
      kotlin.ResultKt.throwOnFailure(result);
      ShareContentKt.share(new CardImage(this.$config), this.$context);
      return Unit.INSTANCE;
   }
}
