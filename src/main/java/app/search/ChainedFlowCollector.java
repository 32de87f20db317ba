/*
 * A cold Flow that, on each collect, wraps the downstream collector in a BondFilterFlow built from
 * the captured list and string, then collects the upstream $this_filter into that wrapper. The
 * kind field chooses the BondFilterFlow constructor and its last argument. It is fixed at
 * construction and shared by every collect call.
 */
package app.search;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChainedFlowCollector implements Flow {
   public final int $this_unsafeFlow;
   public final List $sortedElements;
   public final String $sortedValueComparator;
   public final Flow $this_filter;

   public ChainedFlowCollector(Flow filter, List elements, String comparator, int kind) {
      this.$this_unsafeFlow = kind;
      this.$this_filter = filter;
      this.$sortedElements = elements;
      this.$sortedValueComparator = comparator;
   }

   /**
    * Fixes kind at 0, so collect always uses the three-argument BondFilterFlow constructor for
    * instances made here.
    */
   public ChainedFlowCollector(Flow filter, String comparator, List elements) {
      this.$this_unsafeFlow = 0;
      this.$this_filter = filter;
      this.$sortedValueComparator = comparator;
      this.$sortedElements = elements;
   }

   // The kind picks which downstream collector variant wraps the upstream flow.
   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      switch(this.$this_unsafeFlow) {
      case 0: {
         BondFilterFlow downstream = new BondFilterFlow(collector, this.$sortedValueComparator, this.$sortedElements);
         Object result = this.$this_filter.collect(downstream, continuation);
         // Passes COROUTINE_SUSPENDED back unchanged so the caller suspends too; any other
         // upstream result is turned into Unit.
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 1: {
         BondFilterFlow downstream = new BondFilterFlow(collector, this.$sortedElements, this.$sortedValueComparator, 1);
         Object result = this.$this_filter.collect(downstream, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      // Any kind other than 0 or 1 lands here and passes 2, so kind 5 behaves like kind 2.
      default: {
         BondFilterFlow downstream = new BondFilterFlow(collector, this.$sortedElements, this.$sortedValueComparator, 2);
         Object result = this.$this_filter.collect(downstream, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      }
   }
}
