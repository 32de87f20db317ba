/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate. Kind 0 casts the function to
 * ActionFunction1 before calling it; every other kind calls it directly.
 */
package app.search;

import app.bond.flow.ActionFunction1;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class IndexedPredicate implements Predicate {
   public final Function1 predicate;
   public final int bitField0_;

   public IndexedPredicate(Function1 predicate, int kind) {
      this.bitField0_ = kind;
      this.predicate = predicate;
   }

   @Override
   public final boolean test(Object value) {
      boolean matches;
      switch(this.bitField0_) {
      case 0:
         // The result is unboxed from Boolean, so a function returning null throws
         // NullPointerException here.
         matches = (Boolean)((ActionFunction1)this.predicate).invoke(value);
         break;
      default:
         matches = (Boolean)this.predicate.invoke(value);
      }

      return matches;
   }
}
