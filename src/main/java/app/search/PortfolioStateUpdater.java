/*
 * Applies each BondResult to the view model's ixmeRexState. invoke gets a fresh instance from l,
 * which stores the result in value, and runs the body once without suspending. On success, the
 * bonds are grouped into issuer runs, and each run is sorted. The bonds are then matched to live
 * market quotes and turned into details before one atomic state update.
 */
package app.search;

import app.report.ui.ReportUiUtils;

import bond.model.Bond;
import bond.model.LiveMarketQuote;
import bond.model.LiveQuoteMarket;
import bond.model.QuoteCalculator;

import date.CalendarDay;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

import result.BondResult;
import result.EmptyResult;
import result.SuccessResult;

import sort.BondComparator;

import app.font2.FontProvider;

import viewstate.ContentViewState;
import viewstate.ErrorViewState;

/**
 * Turns a BondResult into ixmeRexState: an error view for EmptyResult, otherwise sorted bond
 * details.
 */
public final class PortfolioStateUpdater extends SuspendLambda implements Function2 {
   public Object value;
   public final SearchViewModel this$0;

   public PortfolioStateUpdater(SearchViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      BondResult bondResult = (BondResult)first;
      PortfolioStateUpdater updater = (PortfolioStateUpdater)this.l((Continuation)second, bondResult);
      Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation l(Continuation continuation, Object value) {
      PortfolioStateUpdater updater = new PortfolioStateUpdater(this.this$0, continuation);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.google.android.gms.internal.measurement.w1_2.o0(result);
      BondResult bondResult = (BondResult)this.value;
      // Any result that is neither EmptyResult nor SuccessResult, including null, ends in
      // NoWhenBranchMatchedException below.
      boolean isError = bondResult instanceof EmptyResult;
      SearchViewModel viewModel = this.this$0;
      if(isError) {
         MutableStateFlow state = viewModel.ixmeRexState;
         // Retry until the state update wins the compare-and-set.
         Object current;
         // The copy is built from the value read in the same attempt, so only the view-state field
         // changes and concurrent updates to other fields survive a retry.
         while(!state.compareAndSet(current = state.getValue(),
               SearchViewState.copy$default((SearchViewState)current, new ErrorViewState(((EmptyResult)bondResult).error), null, false, null, false, 30))) {}
      } else {
         if(!(bondResult instanceof SuccessResult)) {
            throw new NoWhenBranchMatchedException();
         }

         CalendarDay today = (CalendarDay)viewModel.todayState.getValue();
         SearchData data = (SearchData)((SuccessResult)bondResult).value;
         List bonds = data.bonds;
         Iterable liveQuotes = data.liveQuotes;
         // Each LiveMarketQuote is wrapped as a LiveQuoteMarket so it can be passed as the
         // QuoteCalculator in buildDetails.
         ArrayList markets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(liveQuotes, 10));
         for(LiveMarketQuote quote : (Iterable<LiveMarketQuote>)liveQuotes) {
            markets.add(new LiveQuoteMarket(quote));
         }

         int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(markets, 10));
         // Capacity never goes below 16, whatever mapCapacity returns for the quote count.
         int initialCapacity = capacity < 16 ? 16 : capacity;
         LinkedHashMap marketsByIsin = new LinkedHashMap<>(initialCapacity);
         for(Object market : markets) {
            // Keys come from getDescriptorName and are later looked up by bond.isin. A later quote
            // with the same key replaces the earlier one, and a bond with no matching key gets
            // null as its calculator.
            marketsByIsin.put(ReportUiUtils.getDescriptorName((LiveQuoteMarket)market), market);
         }

         // Bonds are sorted in runs that share one issuer id.
         ArrayList sorted = new ArrayList<>();
         ArrayList group = new ArrayList<>();
         Integer issuerId = null;
         // Runs are split on each change of issuer id and keep the input order between runs. For
         // ids 1, 1, 2, null, null the runs are [1, 1], [2], [null], [null], because a null id
         // always starts a new run.
         for(Bond bond : (List<Bond>)bonds) {
            if(issuerId == null) {
               if(!group.isEmpty()) {
                  sorted.addAll(CollectionsKt.sortedWith(group, new BondComparator(5)));
                  group.clear();
               }
               issuerId = bond.issuerId;
               group.add(bond);
               continue;
            }

            Integer bondIssuerId = bond.issuerId;
            // A bond with a null id closes the current run, and the null stored in issuerId sends
            // the next bond to the branch above.
            if(bondIssuerId == null || !issuerId.equals(bondIssuerId)) {
               sorted.addAll(CollectionsKt.sortedWith(group, new BondComparator(5)));
               group.clear();
               issuerId = bond.issuerId;
            }

            group.add(bond);
         }

         // The last run is flushed here with BondComparator(6), while every earlier run uses
         // BondComparator(5).
         sorted.addAll(CollectionsKt.sortedWith(group, new BondComparator(6)));
         ArrayList details = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
         for(Bond bond : (ArrayList<Bond>)sorted) {
            details.add(FontProvider.buildDetails(bond, today, (QuoteCalculator)marketsByIsin.get(bond.isin), null, 56));
         }

         MutableStateFlow state;
         Object current;
         do {
            // The state flow is read again on every attempt, and the copy carries ContentViewState
            // and the new details list from the value of that attempt.
            state = viewModel.ixmeRexState;
         } while(!state.compareAndSet(current = state.getValue(),
               SearchViewState.copy$default((SearchViewState)current, ContentViewState.INSTANCE, null, false, details, false, 22)));
      }

      return Unit.INSTANCE;
   }
}
