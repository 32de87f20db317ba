package app.bond.chart;

/**
 * Fixed color pair: a translucent amber and a solid orange.
 */
public abstract class ChartStyles {
    public static final a0.b_2 palette;

    static {
        // Only the first color passes through e0.s_2.b with 0.2; the second is unchanged.
        palette = new a0.b_2(e0.s_2.b(0.2f, e0.G.d(4294953984L)), e0.G.d(4294939904L));
    }
}
