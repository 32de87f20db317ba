/*
 * Declares a contract for quote figures. Plain getters return boxed Doubles that may be null,
 * while other methods take a QuoteStyle, and sometimes a Period or a SortOrder, to choose which
 * figure to give. Many transforms share one shape, a Double and a QuoteStyle in and a Double out.
 * Boolean methods report readiness or whether a style, period or key is supported, and refresh
 * takes and returns nothing.
 */
package bond.model;

public interface QuoteCalculator {
   Double getAccrued();

   Double getClose();

   Double getCoupon();

   Double getDuration();

   /**
    * getRating and getRatingScale both return Amount rather than a number.
    */
   Amount getRating();

   Double getHigh();

   /**
    * Transforms of this shape take a value and a QuoteStyle and return a Double, which may be null.
    */
   Double getAdjusted(Double value, QuoteStyle variant);

   Amount getRatingScale();

   /**
    * getRemaining returns a primitive boolean, unlike the Double getters around it.
    */
   boolean getRemaining();

   Double getAsk(Double value, QuoteStyle variant);

   boolean isActive();

   /**
    * interpolateValue and combineValues take a second Double after the style.
    */
   Double interpolateValue(Double value, QuoteStyle variant, Double other);

   Double getLast();

   boolean hasFee(QuoteStyle variant);

   Double getLow();

   boolean isValid();

   Double getMargin();

   boolean hasValue(QuoteStyle variant);

   /**
    * supportsSort, getPriceFor and getVolume are keyed by a SortOrder together with a style.
    */
   boolean supportsSort(SortOrder key, QuoteStyle variant);

   Double getMaxPrice();

   Double getBid(QuoteStyle variant);

   Double combineValues(Double value, QuoteStyle variant, Double other);

   Double getMid();

   /**
    * getForward, hasForward and getForPeriod take a Period before the style.
    */
   Double getForward(Period period, QuoteStyle variant);

   Double roundValue(Double value, QuoteStyle variant);

   Double convertValue(Double value, QuoteStyle variant);

   Double getFee(QuoteStyle variant);

   Double getOpen(QuoteStyle variant);

   /**
    * getSummary returns a Currency.
    */
   Currency getSummary();

   boolean isReady();

   boolean hasData();

   Double scaleValue(Double value, QuoteStyle variant);

   Double getPriceFor(SortOrder key, QuoteStyle variant);

   Double getValueFor(QuoteStyle variant);

   void refresh();

   Double shiftValue(Double value, QuoteStyle variant);

   Double getHighFor(QuoteStyle variant);

   Double getMinPrice();

   boolean hasForward(Period period, QuoteStyle variant);

   Double limitValue(Double value, QuoteStyle variant);

   /**
    * getDate gives a kotlinx-datetime LocalDate.
    */
   kotlinx.datetime.LocalDate getDate();

   Double getNominal();

   Double normalizeValue(Double value, QuoteStyle variant);

   boolean supports(QuoteStyle variant);

   Double getYield();

   Double getLowFor(QuoteStyle variant);

   Double getRecovery();

   boolean isLoaded();

   Double getSettings();

   Double getLastFor(QuoteStyle variant);

   Double valueAt(Double value, QuoteStyle variant);

   Double getVolume(SortOrder key, QuoteStyle variant);

   Double valueFrom(Double value, QuoteStyle variant);

   Double getSpread();

   Double getTaxRate();

   boolean isAvailable(QuoteStyle variant);

   Double getCloseFor(QuoteStyle variant);

   boolean isEnabled(QuoteStyle variant);

   Double getForPeriod(Period period, QuoteStyle variant);

   boolean isTradable();

   Double getWeight();
}
