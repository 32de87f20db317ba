/*
 * Resumption state for ScheduleItemVisibilityCollector.onItemVisible: when resumed through o it
 * stores the incoming value and re-enters that method with itself.
 */
package app.bonds.detail;

public final class SuspendingScheduleLoader extends d6.c_2 {
    public Object result;
    public final ScheduleItemVisibilityCollector collector;
    public int label;
    public ScheduleItemVisibilityCollector owner;
    public int spilledInt;

    public SuspendingScheduleLoader(ScheduleItemVisibilityCollector scheduleItemVisibilityCollector,
                             b6.c_2 continuation) {
        super(continuation);
        this.collector = scheduleItemVisibilityCollector;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets the top bit of label (Integer.MIN_VALUE) while keeping the lower bits, before
        // calling back.
        this.label |= Integer.MIN_VALUE;
        return this.collector.onItemVisible(0, this);
    }
}
