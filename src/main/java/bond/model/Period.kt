package bond.model

/**
 * The bond card chart's period: 30 or 90 days, one or two years (labels D30, D90, Y1, Y2 in
 * app.currency). [days] is how far back the chart's series is requested.
 */
enum class Period(val days: Int) {
    D30(30),
    D90(90),
    Y1(365),
    Y2(730),
}
