package bond.model;

/**
 * This is a pure contract with no default methods, so every implementer must supply all of them.
 * Boxed Double returns allow null, so callers must check before unboxing.
 */
public interface QuoteCalculator {
   Double getAccrued();

   Double getClose();

   Double getCoupon();

   Double getDuration();

   Money getRating();

   Double getHigh();

   /**
    * Transforms of this shape take a value and a Variant and return a Double, which may be null.
    */
   Double getAdjusted(Double value, Variant variant);

   Money getRatingScale();

   boolean getRemaining();

   Double getAsk(Double value, Variant variant);

   boolean isActive();

   Double interpolateValue(Double value, Variant variant, Double other);

   Double getLast();

   boolean hasFee(Variant variant);

   Double getLow();

   boolean isValid();

   Double getMargin();

   boolean hasValue(Variant variant);

   boolean supportsSort(SortKey key, Variant variant);

   Double getMaxPrice();

   Double getBid(Variant variant);

   Double combineValues(Double value, Variant variant, Double other);

   Double getMid();

   Double getForward(Period period, Variant variant);

   Double roundValue(Double value, Variant variant);

   Double convertValue(Double value, Variant variant);

   Double getFee(Variant variant);

   Double getOpen(Variant variant);

   Currency getSummary();

   boolean isReady();

   boolean hasData();

   Double scaleValue(Double value, Variant variant);

   Double getPriceFor(SortKey key, Variant variant);

   Double getValueFor(Variant variant);

   /**
    * refresh is the only method that returns nothing; every other method yields a value.
    */
   void refresh();

   QuoteSnapshot getSnapshot();

   Double shiftValue(Double value, Variant variant);

   Double getHighFor(Variant variant);

   Double getMinPrice();

   boolean hasForward(Period period, Variant variant);

   Double limitValue(Double value, Variant variant);

   P7.t_2 getDate();

   Double getNominal();

   Double normalizeValue(Double value, Variant variant);

   boolean supports(Variant variant);

   Double getYield();

   Double getLowFor(Variant variant);

   Double getRecovery();

   boolean isLoaded();

   Double getSettings();

   Double getLastFor(Variant variant);

   Double valueAt(Double value, Variant variant);

   Double getVolume(SortKey key, Variant variant);

   Double valueFrom(Double value, Variant variant);

   Double getSpread();

   Double getTaxRate();

   boolean isAvailable(Variant variant);

   Double getCloseFor(Variant variant);

   boolean isEnabled(Variant variant);

   Double getForPeriod(Period period, Variant variant);

   boolean isTradable();

   Double getWeight();
}
