/*
 * Compares values by a mode fixed at construction. Modes 0 and 1 rank option types, modes 2 to 4
 * order schedule entries by date, and any other mode orders bonds by maturity. Each mode casts
 * both arguments to the type it expects, so mixing types throws ClassCastException. The companion
 * exposes shared instances for modes 0 and 1.
 */
package app.ixmerex

class SortOrderComparator(
    val mode: Int,
): Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (mode) {
            // Switch ranks before Put, and Put before Call; for example, Switch against Call gives
            // 0.compareTo(2), which is negative. Two nulls compare equal through their shared -1.
            0 -> {
                val lhs = o1 as OptionType?
                val rhs = o2 as OptionType?
                val leftPriority = when (lhs) {
                    OptionType.Put -> 1
                    OptionType.Switch -> 0
                    OptionType.Call -> 2
                    null -> -1
                }
                val rightPriority = when (rhs) {
                    OptionType.Put -> 1
                    OptionType.Switch -> 0
                    OptionType.Call -> 2
                    null -> -1
                }
                // Missing values sort last.
                return when {
                    lhs != null && rhs == null -> -1
                    lhs == null && rhs != null -> 1
                    else -> leftPriority.compareTo(rightPriority)
                }
            }
            // Uses the same order as mode 0, read from each option's title; every priority is
            // shifted up by one, which leaves results unchanged.
            1 -> {
                val lhsOption = o1 as OptionInfo?
                val rhsOption = o2 as OptionInfo?
                val lhs = lhsOption?.title
                val rhs = rhsOption?.title

                val leftPriority = when (lhs) {
                    OptionType.Put -> 2
                    OptionType.Switch -> 1
                    OptionType.Call -> 3
                    null -> -1
                }
                val rightPriority = when (rhs) {
                    OptionType.Put -> 2
                    OptionType.Switch -> 1
                    OptionType.Call -> 3
                    null -> -1
                }
                // Missing values sort last.
                return when {
                    lhs != null && rhs == null -> -1
                    lhs == null && rhs != null -> 1
                    else -> leftPriority.compareTo(rightPriority)
                }
            }
            2 -> {
                val lhsSchedule = o1 as ScheduleEntry
                val rhsSchedule = o2 as ScheduleEntry
                // compareValues puts a null before any non-null value, so any entry without a date
                // sorts first here, unlike modes 0 and 1.
                return compareValues(lhsSchedule.date, rhsSchedule.date)
            }
            3 -> {
                val lhsSchedule = o1 as ScheduleEntry
                val rhsSchedule = o2 as ScheduleEntry
                return compareValues(lhsSchedule.date, rhsSchedule.date)
            }
            4 -> {
                val lhsOption = o1 as ScheduleEntry
                val rhsOption = o2 as ScheduleEntry
                return compareValues(lhsOption.date, rhsOption.date)
            }
            else -> {
                val lhsBond = o1 as CardBondInfo
                val rhsBond = o2 as CardBondInfo
                return compareValues(lhsBond.maturityDate, rhsBond.maturityDate)
            }
        }
    }

    companion object {
        /**
         * Shared instances for mode 0 and mode 1, so callers need not allocate their own.
         */
        val ratingOrder = SortOrderComparator(0)
        val maturityOrder = SortOrderComparator(1)
    }
}
