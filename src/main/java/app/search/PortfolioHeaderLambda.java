/*
 * Creates and adds a new watchlist whose name is built from the resolved NewIssuesOption text and
 * the lists currently shown. invoke gets a fresh instance from l, which ignores the scope, and
 * runs the body once. The body has no suspension point and returns Unit.
 */
package app.search;

import analytics.AnalyticsSource;

import app.currency.NewIssuesOption;
import app.currency.TextResolver;

import bond.model.BondList;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import text.TextMeasureUtils;

public final class PortfolioHeaderLambda extends SuspendLambda implements Function2 {
   public final SearchViewModel $viewModel;

   public PortfolioHeaderLambda(SearchViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      CoroutineScope scope = (CoroutineScope)first;
      PortfolioHeaderLambda lambda = (PortfolioHeaderLambda)this.l((Continuation)second, scope);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation l(Continuation continuation, Object value) {
      return new PortfolioHeaderLambda(this.$viewModel, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.google.android.gms.internal.measurement.w1_2.o0(result);
      SearchViewModel viewModel = this.$viewModel;
      // Reads the current lists from the searchResultsFlow state at the moment the body runs;
      // lists added later are not seen.
      List lists = ((ListsViewState)((MutableStateFlow)viewModel.searchResultsFlow.stateFlow).getValue()).lists;
      NewIssuesOption option = NewIssuesOption.INSTANCE;
      Object[] args = new Object[0];
      TextResolver stringProvider = viewModel.stringProvider;
      // resolve gets NewIssuesOption with an empty argument array; joinToString then combines that
      // text with the existing lists to give the new list name.
      String name = TextMeasureUtils.joinToString(stringProvider.resolve(option, args), lists);
      // A default BondList from the companion gets the computed name through copy$default, and is
      // passed with AnalyticsSource.INSTANCE to addToWatchlist$default.
      SearchViewModel.addToWatchlist$default(viewModel,
            BondList.copy$default(BondList.Companion.create(stringProvider), name, null, null, null, 61),
            AnalyticsSource.INSTANCE);
      return Unit.INSTANCE;
   }
}
