/*
 * Ignores its string argument and returns the held schedule view state for every kind.
 */
package app.ixmerex

import app.bond.chart.ScheduleViewState

class ValueProvider(
    private val value: ScheduleViewState,
    private val kind: Int,
) : Function1<String, ScheduleViewState> {
    override operator fun invoke(it: String): ScheduleViewState =
        when (kind) {
            0 -> value
            1 -> value
            else -> value
        }
}
