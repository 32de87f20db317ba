/*
 * Holds one visibility flag and has two constructors. The plain one takes the flag, and the other
 * also checks a bitmask of fields seen during deserialization. Equality, hash and text use only
 * the flag. The Companion is a SortingOption, whose serializer is SpreadOptionsSerializer.
 */
package bond.model;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Spread {
   public static final SortingOption Companion = new SortingOption();
   public final boolean visible;

   public Spread(int seenFields, boolean visible) {
      // Bit 0 of seenFields marks visible as present. A mask of 3 passes, while 2 has bit 0 clear
      // and takes the missing-field path.
      if (1 == (seenFields & 1)) {
         this.visible = visible;
      } else {
         // The required field is absent from the serialized form
         PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SpreadOptionsSerializer.INSTANCE.getDescriptor());
         // throwMissingFieldException always throws, so this line is never reached; it lets the
         // constructor end without assigning the final field.
         throw null;
      }
   }

   public Spread(boolean visible) {
      this.visible = visible;
   }

   public final boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         if (!(other instanceof Spread)) {
            same = false;
         } else {
            boolean otherVisible = ((Spread)other).visible;
            if (this.visible != otherVisible) {
               same = false;
            }
         }
      }

      return same;
   }

   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      return Boolean.hashCode(this.visible);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("Spread(isVisible=");
      boolean visible = this.visible;
      return builder.append(visible).append(")").toString();
   }
}
