/*
 * Holds an exponent and a maximum fraction count. Equality, hash and text are based on both ints.
 */
package bond.model;

public final class ValueIn {
   public final int exponent;
   public final int maxFraction;

   public ValueIn(int exponent, int maxFraction) {
      this.exponent = exponent;
      this.maxFraction = maxFraction;
   }

   public final boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         if (other instanceof ValueIn) {
            ValueIn value = (ValueIn)other;
            // Both ints must match, so ValueIn(2, 3) differs from ValueIn(3, 2).
            if (this.exponent == value.exponent && this.maxFraction == value.maxFraction) {
               return same;
            }
         }

         same = false;
      }

      return same;
   }

   public final int hashCode() {
      int exponentHash = Integer.hashCode(this.exponent);
      // Exponent 2 with maxFraction 3 gives 2 * 31 + 3 = 65, and the swapped pair gives 3 * 31 + 2
      // = 95.
      return exponentHash * 31 + Integer.hashCode(this.maxFraction);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("ValueIn(exponent=");
      int part = this.exponent;
      StringBuilder partial = builder.append(part).append(", maxFraction=");
      part = this.maxFraction;
      return partial.append(part).append(")").toString();
   }
}
