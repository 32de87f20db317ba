package app.ixmerex

import app.api.ListId

internal class ScheduleTypeAction(
    private val viewModel: IxmeRexViewModel,
    private val layout: ViewLayout,
) {
    /**
     * Any layout past the second throws NoWhenBranchMatchedException before anything is stored.
     */
    suspend operator fun invoke() {
        // The first layout is stored as the matrix view, the second as the table view
        val value =
            when (layout.ordinal) {
                0 -> "matrix"
                1 -> "table"
                else -> throw NoWhenBranchMatchedException()
            }
        viewModel.scheduleStore
            .settings
            .setString(ListId.ScheduleType, value)
    }
}
