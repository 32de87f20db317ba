/*
 * Wraps one IdIndex source, and equality, hash and text all defer to it.
 */
package bond.model;

import app.search.IdIndex;

public final class LiveQuote {
   public final IdIndex source;

   public LiveQuote(IdIndex source) {
      this.source = source;
   }

   public final boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         // Matches only another LiveQuote whose source is equal by this side's equals, so
         // this.source must be non-null; hashCode depends on the same thing.
         if (other instanceof LiveQuote && this.source.equals(((LiveQuote)other).source)) {
            return same;
         }

         same = false;
      }

      return same;
   }

   public final int hashCode() {
      return this.source.hashCode();
   }

   public final String toString() {
      return "LiveQuote(source=" + this.source + ")";
   }
}
