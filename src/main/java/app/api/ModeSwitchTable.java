/*
 * Filled once during class initialisation and read as a static array afterwards.
 */
package app.api;

import modes.PrimaryMode;

// Switch table from Mode ordinals to case labels.
public abstract class ModeSwitchTable {
    public static final int[] $SwitchMap$api$Mode;

    static {
        int[] ordinals = new int[Mode.values().length];
        try {
            PrimaryMode primary = Mode.PRIMARY;
            // If PRIMARY is missing at runtime, the catch leaves every slot 0.
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$api$Mode = ordinals;
    }
}
