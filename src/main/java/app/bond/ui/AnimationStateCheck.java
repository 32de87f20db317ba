/*
 * Reads a numeric State and answers a Boolean question about it: kind 0 asks whether the value is
 * exactly 1.0f, and any other kind asks whether it is above zero.
 */
package app.bond.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

public final class AnimationStateCheck
        implements Function0 {
    public final int kind;
    public final State state;

    public AnimationStateCheck(State sharedValue, int n) {
        this.kind = n;
        this.state = sharedValue;
    }

    @Override
    public final Object invoke() {
        boolean bl;
        float f;
        // For a value of 0.5f, kind 0 yields false and other kinds yield true.
        switch (this.kind) {
            default: {
                f = ((Number) this.state.getValue()).floatValue();
                bl = f > 0.0f;
                break;
            }
            case 0: {
                f = ((Number) this.state.getValue()).floatValue();
                bl = f == 1.0f;
            }
        }
        return bl;
    }
}
