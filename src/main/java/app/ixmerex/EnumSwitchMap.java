/*
 * Builds a lookup table for switches over CardMode, sized to CardMode.values(): positions 0, 1 and
 * 2 get 1, 2 and 3, and any further position stays 0.
 */
package app.ixmerex;

import bond.model.CardMode;
import bond.model.CardModeCompanion;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$bond$model$CardMode;

    // Maps CardMode ordinals to switch case labels.
    static {
        int[] ordinals = new int[CardMode.values().length];
        try {
            CardModeCompanion companion = CardMode.Companion;
            // A NoSuchFieldError while reaching CardMode.Companion skips only this write, leaving
            // the slot at 0, and the remaining writes still run.
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CardModeCompanion companion = CardMode.Companion;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CardModeCompanion companion = CardMode.Companion;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$bond$model$CardMode = ordinals;
    }
}
