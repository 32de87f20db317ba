/*
 * Callback that stores a new Offset in target and writes to result whether the threshold check
 * between it and the Offset held by other holds.
 */
package app.bond.ui;

import kotlin.jvm.functions.Function1;
import app.geometry.Offset;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import app.util.DurationUtils;

public final class ThresholdUpdater implements Function1 {
    public final int kind;
    public final MutableState target;
    public final MutableState other;
    public final float threshold;
    public final MutableState result;

    public ThresholdUpdater(MutableState mutableState, MutableState mutableState2, float f, MutableState mutableState3, int n) {
        this.kind = n;
        this.target = mutableState;
        this.other = mutableState2;
        this.threshold = f;
        this.result = mutableState3;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        long l;
        switch (n) {
            case 0: {
                // A new Offset is built from the packed value, so target receives its own object
                // rather than the argument.
                object = new Offset(((Offset)object).packedValue);
                this.target.setValue((Offset)object);
                l = ((Offset)this.other.getValue()).packedValue;
                // Kind 0 passes the new offset before the other one; other kinds pass the two in
                // the reverse order.
                Boolean bl = DurationUtils.exceedsThreshold(this.threshold, ((Offset)object).packedValue, l);
                // result is written after target, so readers of result see a value computed from
                // the offset just stored.
                this.result.setValue(bl);
                return Unit.INSTANCE;
            }
        }
        object = new Offset(((Offset)object).packedValue);
        this.target.setValue((Offset)object);
        l = ((Offset)this.other.getValue()).packedValue;
        Boolean bl = DurationUtils.exceedsThreshold(this.threshold, l, ((Offset)object).packedValue);
        this.result.setValue(bl);
        return Unit.INSTANCE;
    }
}
