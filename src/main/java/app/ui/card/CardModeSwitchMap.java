/*
 * Builds int arrays, each sized by its enum's values(), that turn a constant's ordinal into a case
 * number starting at 1, with 0 left for ordinals that have no entry. Each store sits in its own
 * try that ignores NoSuchFieldError, so one failed entry leaves the rest filled. The CardMode
 * table sets only ordinal 0, to 1.
 */
package app.ui.card;

import bond.model.CardMode;

// Ordinal-to-case tables used by switches over these enums.
public abstract class CardModeSwitchMap {
    public static final int[] $SwitchMap$bond$model$CardMode;
    public static final int[] $SwitchMap$app$ui$card$OptionKind;

    static {
        int[] modeMap = new int[CardMode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$bond$model$CardMode = modeMap;
        int[] kindMap = new int[OptionKind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading OptionKind.Put before the store means a missing Put constant raises
            // NoSuchFieldError, which the catch absorbs by skipping this one entry.
            OptionKind kind = OptionKind.Put;
            kindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OptionKind kind = OptionKind.Put;
            kindMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            OptionKind kind = OptionKind.Put;
            kindMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] stateMap = new int[OptionState.values().length];
        try {
            stateMap[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OptionState state = OptionState.None;
            stateMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OptionState state = OptionState.None;
            stateMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            OptionState state = OptionState.None;
            stateMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        // This field receives the OptionKind table: ordinal 0 maps to 1, 1 to 2, 2 to 3 and 3 to
        // 4, and any other ordinal stays 0.
        $SwitchMap$app$ui$card$OptionKind = kindMap;
    }
}
