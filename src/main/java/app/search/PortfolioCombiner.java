/*
 * Combines three BondResult values into one: the captured source list, a previous list and a
 * current BondSummary. invoke builds a fresh instance per call, stores its first two arguments as
 * previous and current, and runs the body at once. Success in all three yields a SearchIsinsData;
 * otherwise an EmptyResult carries an error taken from the inputs.
 */
package app.search;

import app.currency.ErrorState;
import app.currency.UnknownErrorState;

import com.seltaren.garbevo.api.seltaren.dto.BondSummary;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import result.BondResult;
import result.EmptyResult;
import result.SuccessResult;

public final class PortfolioCombiner extends SuspendLambda implements Function3 {
   public BondResult current;
   public BondResult previous;
   public final BondResult source;

   public PortfolioCombiner(BondResult source, Continuation continuation) {
      super(3, continuation);
      this.source = source;
   }

   @Override
   public final Object invoke(Object first, Object second, Object continuation) {
      BondResult previous = (BondResult)first;
      BondResult current = (BondResult)second;
      Continuation completion = (Continuation)continuation;
      PortfolioCombiner combiner = new PortfolioCombiner(this.source, completion);
      combiner.previous = previous;
      combiner.current = current;
      return combiner.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.google.android.gms.internal.measurement.w1_2.o0(result);
      BondResult previous = this.previous;
      BondResult current = this.current;
      BondResult source = this.source;
      // All three must be SuccessResult. The date comes from current's BondSummary.getToday, while
      // source and previous supply the two lists in that order.
      if(source instanceof SuccessResult && current instanceof SuccessResult && previous instanceof SuccessResult) {
         List sourceItems = (List)((SuccessResult)source).value;
         List previousItems = (List)((SuccessResult)previous).value;
         String today = ((BondSummary)((SuccessResult)current).value).getToday();
         SearchIsinsData data = new SearchIsinsData(today, sourceItems, previousItems);
         return new SuccessResult(data);
      }
      // The first failing input decides the reported error.
      if(source instanceof EmptyResult) {
         ErrorState error = ((EmptyResult)source).error;
         return new EmptyResult(error);
      }
      if(current instanceof EmptyResult) {
         ErrorState error = ((EmptyResult)current).error;
         return new EmptyResult(error);
      }
      if(previous instanceof EmptyResult) {
         ErrorState error = ((EmptyResult)previous).error;
         return new EmptyResult(error);
      }
      // Reached when no input is EmptyResult yet not all are SuccessResult, such as a null or
      // another BondResult subtype.
      UnknownErrorState unknown = UnknownErrorState.INSTANCE;
      return new EmptyResult(unknown);
   }
}
