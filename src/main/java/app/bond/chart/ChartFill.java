package app.bond.chart;

/**
 * The fill of one payment-schedule cell (its kind); CrossedFill, DividedFill and FilledFill
 * implement it, each with one color.
 */
public interface ChartFill {
}
