/*
 * Holds an activity feed table together with its Matrix2 as one immutable value.
 */
package app.ixmerex

data class IxmeRexSchedule(
    val table: ActivityFeedData,
    val matrix: Matrix2
)
