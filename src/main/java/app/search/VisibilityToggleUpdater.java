package app.search;

import garbevo.settings.UserSettingsViewState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Suspend lambda that writes a Boolean into the first field of displayOptionsState.
 */
public final class VisibilityToggleUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean Z$0;
   public final SearchViewModel $viewModel;

   public VisibilityToggleUpdater(SearchViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.$viewModel = viewModel;
   }

   /**
    * Each call builds a fresh copy through create, runs it once and returns Unit; the body never
    * suspends.
    */
   @Override
   public final Object invoke(Object value, Object continuation) {
      Boolean visible = (Boolean)value;
      VisibilityToggleUpdater updater = (VisibilityToggleUpdater)this.create(visible, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      VisibilityToggleUpdater updater = new VisibilityToggleUpdater(this.$viewModel, continuation);
      updater.Z$0 = (Boolean)value;
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      boolean visible = this.Z$0;
      MutableStateFlow state = this.$viewModel.displayOptionsState;

      // Retry until the state update wins the compare-and-set.
      Object current;
      // The copy is built from the value read in the same attempt, so concurrent changes to other
      // fields survive. Only the first field is replaced.
      while(!state.compareAndSet(current = state.getValue(),
            ((UserSettingsViewState)current).copy(visible, ((UserSettingsViewState)current).isShowSettings(), ((UserSettingsViewState)current).isShowBannerTradedBondsVisibility(), ((UserSettingsViewState)current).isNameIssuerAndIssue(), ((UserSettingsViewState)current).getCurrentBrokerType()))) {}

      return Unit.INSTANCE;
   }
}
