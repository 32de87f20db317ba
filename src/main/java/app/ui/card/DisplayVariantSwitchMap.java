/*
 * Fills a table sized by DisplayVariant.values() in which ordinal 0 maps to case 1 and ordinal 1
 * to case 2, with any further ordinal left at 0. Each store has its own try, so a NoSuchFieldError
 * from DisplayVariant.Companion skips only that entry.
 */
package app.ui.card;

import bond.model.DisplayVariant;
import bond.model.DisplayVariantCompanion;

// Ordinal-to-case table used by switches over DisplayVariant.
public abstract class DisplayVariantSwitchMap {
    public static final int[] $SwitchMap$bond$model$DisplayVariant;

    static {
        int[] variantMap = new int[DisplayVariant.values().length];
        try {
            DisplayVariantCompanion companion = DisplayVariant.Companion;
            variantMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DisplayVariantCompanion companion = DisplayVariant.Companion;
            variantMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$bond$model$DisplayVariant = variantMap;
    }
}
