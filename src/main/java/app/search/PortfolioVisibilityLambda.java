/*
 * Writes one Boolean into the last field of the view model's filters state, an AdviserViewState,
 * keeping all its other fields. create stores the incoming value in Z$0 on a fresh instance, and
 * invokeSuspend performs the write without suspending.
 */
package app.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PortfolioVisibilityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the flag for this run. Only create sets it, and a null value fails there on unboxing.
    */
   public boolean Z$0;
   public final SearchViewModel $viewModel;

   public PortfolioVisibilityLambda(SearchViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.$viewModel = viewModel;
   }

   /**
    * A fresh copy from create holds the value in Z$0 and runs once; Unit is always returned.
    */
   @Override
   public final Object invoke(Object value, Object continuation) {
      Boolean visible = (Boolean)value;
      PortfolioVisibilityLambda lambda = (PortfolioVisibilityLambda)this.create(visible, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      PortfolioVisibilityLambda lambda = new PortfolioVisibilityLambda(this.$viewModel, continuation);
      lambda.Z$0 = (Boolean)value;
      return lambda;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resume value is a failure, so the state is not touched in that case.
      kotlin.ResultKt.throwOnFailure(result);
      boolean visible = this.Z$0;
      MutableStateFlow state = this.$viewModel.getFiltersState();

      // Retry until the state update wins the compare-and-set.
      Object current;
      // Every other argument is read from the same current snapshot as the compare, so a retry
      // rebuilds them and concurrent changes to those fields are not lost. Only the final argument
      // takes visible.
      while(!state.compareAndSet(current = state.getValue(),
            ((AdviserViewState)current).copy(((AdviserViewState)current).getViewState(), ((AdviserViewState)current).getMatrix(), ((AdviserViewState)current).getCellKey(), ((AdviserViewState)current).getSelection(), ((AdviserViewState)current).getFilters(), ((AdviserViewState)current).getRatingsOption(), ((AdviserViewState)current).getBondInfos(), ((AdviserViewState)current).getVolumeCcy(), ((AdviserViewState)current).getVolumes(), ((AdviserViewState)current).getMarketOption(), visible))) {}

      return Unit.INSTANCE;
   }
}
