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
public final class VisibilityToggleUpdater extends SuspendLambda implements Function2 {
   public boolean Z$0;
   public final SearchViewModel $viewModel;

   public VisibilityToggleUpdater(SearchViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.$viewModel = viewModel;
   }

   /**
    * Each call builds a fresh copy through l, runs it once and returns Unit; the body never
    * suspends.
    */
   @Override
   public final Object invoke(Object value, Object continuation) {
      Boolean visible = (Boolean)value;
      VisibilityToggleUpdater updater = (VisibilityToggleUpdater)this.l((Continuation)continuation, visible);
      Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation l(Continuation continuation, Object value) {
      VisibilityToggleUpdater updater = new VisibilityToggleUpdater(this.$viewModel, continuation);
      updater.Z$0 = (Boolean)value;
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.google.android.gms.internal.measurement.w1_2.o0(result);
      boolean visible = this.Z$0;
      MutableStateFlow state = this.$viewModel.displayOptionsState;

      // Retry until the state update wins the compare-and-set.
      Object current;
      // The copy is built from the value read in the same attempt, so concurrent changes to other
      // fields survive. Mask 30 (binary 11110) replaces only the first field.
      while(!state.compareAndSet(current = state.getValue(),
            UserSettingsViewState.copy$default((UserSettingsViewState)current, visible, false, false, false, null, 30))) {}

      return Unit.INSTANCE;
   }
}
