package bond.model

/**
 * The bond card chart's period: 30 or 90 days, one or two years (labels D30, D90, Y1, Y2 in
 * app.currency). [days] is how far back the chart's series is requested.
 */
enum class Period(val days: Int) {
    D30(30),
    D90(90),
    Y1(365),
    Y2(730);

    /** The period's label. */
    val title: app.currency.ResourceString
        get() = when (this) {
            D30 -> app.currency.D30Option.INSTANCE
            D90 -> app.currency.D90Option.INSTANCE
            Y1 -> app.currency.Y1Option.INSTANCE
            Y2 -> app.currency.Y2Option.INSTANCE
        }
}
