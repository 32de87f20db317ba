/*
 * Fills one table in which the CardVariant constant with ordinal 3 maps to case 1 and every other
 * ordinal stays 0. A NoSuchFieldError raised while reading CardVariant.Companion skips that store.
 */
package app.ui.card;

import bond.model.CardVariant;
import bond.model.CardVariantCompanion;

// Ordinal-to-case table used by switches over CardVariant.
public abstract class CardVariantSwitchMap {
    public static final int[] $SwitchMap$bond$model$CardVariant;

    static {
        int[] variantMap = new int[CardVariant.values().length];
        try {
            CardVariantCompanion companion = CardVariant.Companion;
            variantMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$bond$model$CardVariant = variantMap;
    }
}
