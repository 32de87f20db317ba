/*
 * Wraps one int as a Value, returned as decimal text or as a boxed Integer. Equality, hash and
 * text depend only on that int.
 */
package bond.model;

public final class IntValue implements Value {
   public final int value;

   public IntValue(int value) {
      this.value = value;
   }

   public final String asString() {
      return String.valueOf(this.value);
   }

   public final Object getValue() {
      return Integer.valueOf(this.value);
   }

   public final boolean equals(Object other) {
      boolean same = true;
      // Two IntValues are equal when they are the same object or hold the same int. IntValue(5)
      // equals another IntValue(5), but not IntValue(6) or a plain Integer 5.
      if (this != other) {
         if (other instanceof IntValue) {
            IntValue intValue = (IntValue)other;
            if (this.value == intValue.value) {
               return same;
            }
         }

         same = false;
      }

      return same;
   }

   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   /**
    * Prints as Int(value=...), for example Int(value=7).
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder("Int(value=");
      int value = this.value;
      return builder.append(value).append(")").toString();
   }
}
