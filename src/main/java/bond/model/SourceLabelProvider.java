/*
 * Gives a display label when invoked by looking up the Country's value in CountryNames. It falls
 * back to an empty string when no name exists. It keeps the country and an int kind.
 */
package bond.model;

import country.CountryNames;

public final class SourceLabelProvider implements k6.a_2 {
   public final int kind;
   public final Country source;

   public SourceLabelProvider(Country source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      // Starts empty, so a null result from displayName yields "" rather than null.
      String label = "";
      // source is dereferenced for its value, so it must be non-null.
      Country source = this.source;
      int kind = this.kind;
      if (kind != 0) {
         Object names = CountryNames.INSTANCE;
         String name = CountryNames.displayName(source.value);
         if (name != null) {
            label = name;
         }

         return label;
      } else {
         Object names = CountryNames.INSTANCE;
         String name = CountryNames.displayName(source.value);
         if (name != null) {
            label = name;
         }

         return label;
      }
   }
}
