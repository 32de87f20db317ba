package app.api;

import modes.PrimaryMode;

// Switch table from Mode ordinals to case labels.
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$api$Mode;

    static {
        int[] ordinals = new int[Mode.values().length];
        // Slot 0 gets case label 1. Other slots stay 0, which matches no case.
        try {
            PrimaryMode primary = Mode.PRIMARY;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$api$Mode = ordinals;
    }
}
