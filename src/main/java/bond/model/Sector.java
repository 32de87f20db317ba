/*
 * Turns a non-null code into an ExchangeCode on the Moex exchange and returns null for null. Its
 * serializer is FloaterCouponRateNameSerializer.
 */
package bond.model;

public final class Sector {
   public static ExchangeCode ofMoex(String code) {
      Exchange exchange = Exchange.Moex;
      if (code != null) {
         return new ExchangeCode(code, exchange);
      }
      return null;
   }

   public final kotlinx.serialization.KSerializer serializer() {
      return FloaterCouponRateNameSerializer.INSTANCE;
   }
}
