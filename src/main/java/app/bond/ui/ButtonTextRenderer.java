/*
 * Renders a button's text from a NationalRating label as composable content, with the behaviour
 * picked by kind. Kind 0 resolves the label against the captured Context. It shows the text in the
 * theme's highlight color when the label equals ImportReportOption.INSTANCE, and as plain text
 * otherwise. Every other kind resolves the label with an empty argument array and shows plain
 * text. Both paths skip their body when the composer allows it.
 */
package app.bond.ui;

import android.content.Context;

import app.bond.ui3.TextComposables;
import kotlin.jvm.functions.Function2;
import app.currency.ImportReportOption;
import app.currency.ResourceString;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;
import app.theme.AppColorsLocal;

public final class ButtonTextRenderer
        implements Function2 {
    public final int kind;
    public final NationalRating config;
    public final Context context;

    public ButtonTextRenderer(NationalRating config, Context context, int n) {
        this.kind = n;
        this.config = config;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                // Skips only when the low two bits of the changed flags equal 2 and the composer
                // reports it can skip; otherwise the text is emitted again.
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    NationalRating config = this.config;
                    boolean equals = config.label().equals(ImportReportOption.INSTANCE);
                    Context context = this.context;
                    // Each branch opens its own replace group with a distinct key and closes it.
                    // Switching between highlighted and plain text therefore replaces the emitted
                    // content instead of reusing the other branch's slots.
                    if (equals) {
                        composer.startReplaceGroup(-397809129);
                        TextComposables.coloredText(config.label().resolve(context), null, ((AppColors) composer.consume(AppColorsLocal.local)).highlightColor, null, null, 0, false, 0, 0, null,
                                composer, 0, 8186);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-397505267);
                        TextComposables.text(config.label().resolve(context), null, 0L, null, null, 0, false, 0, 0, null, composer, 0, 8190);
                        composer.end(false);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ResourceString label = this.config.label();
                    // An empty array means resolveWith receives no format arguments for the label.
                    Object[] args = new Object[0];
                    TextComposables.text(label.resolveWith(this.context, args), null, 0L, null, null, 0, false, 0, 0, null, composer, 0, 8190);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
