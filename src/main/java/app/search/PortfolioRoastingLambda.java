/*
 * Logs a get_roasting analytics event holding the number of held entries and the total value of
 * held bonds. The body reads the captured holdings and request plus the bondInfos now in
 * searchResultsFlow, and has no suspension point. invoke gets a fresh instance from l, which
 * ignores the scope, runs it once and returns Unit.
 */
package app.search;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;

import bond.model.AmountUtils;
import bond.model.BondInListAmount;
import bond.model.BondInListAmountCollection;
import bond.model.BondList;
import bond.model.Currency;
import bond.model.Money;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PortfolioRoastingLambda extends SuspendLambda implements Function2 {
   public final BondInListAmountCollection $holdings;
   public final BondList $request;
   public final SearchViewModel $viewModel;

   public PortfolioRoastingLambda(BondInListAmountCollection holdings, SearchViewModel viewModel, BondList request, Continuation continuation) {
      super(2, continuation);
      this.$holdings = holdings;
      this.$viewModel = viewModel;
      this.$request = request;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      CoroutineScope scope = (CoroutineScope)first;
      PortfolioRoastingLambda lambda = (PortfolioRoastingLambda)this.l((Continuation)second, scope);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation l(Continuation continuation, Object value) {
      SearchViewModel viewModel = this.$viewModel;
      BondList request = this.$request;
      return new PortfolioRoastingLambda(this.$holdings, viewModel, request, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.google.android.gms.internal.measurement.w1_2.o0(result);
      Object items = this.$holdings.items;
      // Counts list entries, not distinct ISINs, so two entries with the same ISIN count twice
      // here while isinSet keeps one.
      int isinCount = ((List)items).size();
      int capacity = CollectionsKt.collectionSizeOrDefault((Iterable)items, 10);
      ArrayList isins = new ArrayList<>(capacity);
      Iterator iterator = ((Iterable)items).iterator();
      while(iterator.hasNext()) {
         isins.add(((BondInListAmount)iterator.next()).isin);
      }

      // Duplicate ISINs collapse into one entry for the membership test below.
      Set isinSet = CollectionsKt.toSet(isins);
      SearchViewModel viewModel = this.$viewModel;
      Iterable bondInfos = ((ListsViewState)((MutableStateFlow)viewModel.searchResultsFlow.stateFlow).getValue()).bondInfos;
      // Only held bonds that have both a price and a quantity count toward the portfolio value.
      ArrayList withAmounts = new ArrayList<>();
      for(Object item : bondInfos) {
         SearchBondInfo info = (SearchBondInfo)item;
         if(info.portfolioAmounts != null && CollectionsKt.contains((Iterable)isinSet, info.portfolioAmounts.isin)) {
            BondInListAmount amount = info.portfolioAmounts;
            if((amount != null ? amount.price : null) != null && amount.quantity != null) {
               withAmounts.add(item);
            }
         }
      }

      ArrayList converted = new ArrayList<>();
      for(SearchBondInfo info : (ArrayList<SearchBondInfo>)withAmounts) {
         // Each quote is converted to the currency code of the request's card. A null conversion
         // drops that bond from the total instead of counting as zero.
         Money money = info.getConvertedQuote(this.$request.card.currency.code);
         if(money != null) {
            converted.add(money);
         }
      }

      String rub = Currency.rub.value;
      // The sum starts at zero in the Currency.rub value, and each converted amount is added with
      // plus; with quotes 100 and 50 the logged value is 150.0.
      Money total = AmountUtils.zero(rub);
      for(Money money : (ArrayList<Money>)converted) {
         total = total.plus(money);
      }

      double portfolioValue = total.toDecimal();
      Pair[] params = new Pair[2];
      // Values are boxed into Integer and Double for the Pair entries of the event parameter map.
      Integer count = isinCount;
      params[0] = new Pair(AnalyticsParam.ISIN_COUNT, count);
      Double value = portfolioValue;
      params[1] = new Pair(AnalyticsParam.PORTFOLIO_VALUE, value);
      Map map = MapsKt.mapOf(params);
      // Logged through the view model's analytics even when no bond qualifies; in that case the
      // value is that of the starting zero.
      AnalyticsEvent event = new AnalyticsEvent("get_roasting", map);
      viewModel.analytics.logEvent(event);
      return Unit.INSTANCE;
   }
}
