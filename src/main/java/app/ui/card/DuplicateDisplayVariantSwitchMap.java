/*
 * Builds the same DisplayVariant table as DisplayVariantSwitchMap: ordinal 0 gives 1, ordinal 1
 * gives 2, and any higher ordinal gives 0. A NoSuchFieldError raised while reading
 * DisplayVariant.Companion drops just that one store.
 */
package app.ui.card;

import bond.model.DisplayVariant;
import bond.model.DisplayVariantCompanion;

// Ordinal-to-case table used by switches over DisplayVariant.
public abstract class DuplicateDisplayVariantSwitchMap {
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
