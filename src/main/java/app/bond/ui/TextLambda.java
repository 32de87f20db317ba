/*
 * Composable text content for a captured string: kind 0 draws it with TextComposables.text, and
 * any other kind draws it with TextComposables.multilineText.
 */
package app.bond.ui;

import app.bond.ui3.TextComposables;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class TextLambda
        implements Function2 {
    public final int kind;
    public final String text;

    public TextLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                // Both branches skip only when the low two bits of the changed flags are 2 and the
                // composer can skip.
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComposables.text(this.text, null, 0L, null, null, 0, false, 0, 0, null, composer, 0, 8190);
                return Unit.INSTANCE;
            }
        }
        Composer composer = (Composer) object;
        if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Unlike kind 0, this call passes Integer.MAX_VALUE in the position where text receives 0,
        // along with its own flag values.
        TextComposables.multilineText(this.text, null, 0L, null, null, 0, false, Integer.MAX_VALUE, 0, null, composer, 805306368, 7678);
        return Unit.INSTANCE;
    }
}
