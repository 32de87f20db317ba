/*
 * Maps indices 0 to 5 to float weights that sum to 1.0 (0.245 + 0.155 + 0.13 + 0.13 + 0.125 +
 * 0.215). The field is typed Object, so readers must cast it.
 */
package app.bond.chart;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Weights keyed by index 0 to 5.
 */
public abstract class ChartWeights {
    public static final Object weights = MapsKt.mapOf(new Pair[]{
            new Pair(Integer.valueOf(0), Float.valueOf(0.245f)),
            new Pair(Integer.valueOf(1), Float.valueOf(0.155f)),
            new Pair(Integer.valueOf(2), Float.valueOf(0.13f)),
            new Pair(Integer.valueOf(3), Float.valueOf(0.13f)),
            new Pair(Integer.valueOf(4), Float.valueOf(0.125f)),
            new Pair(Integer.valueOf(5), Float.valueOf(0.215f))
    });
}
