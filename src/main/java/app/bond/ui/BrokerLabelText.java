/*
 * Composable body that draws a broker's localized label as title text. The label's resource string
 * is formatted with the captured context and no format arguments. Both the opacity and the color
 * depend on selected and enabled, and the composer can skip the whole body when nothing changed.
 */
package app.bond.ui;

import android.content.Context;
import kotlin.Unit;
import app.bond.ui3.TextComposables;
import app.currency.ResourceString;
import kotlin.jvm.functions.Function2;
import graphics.ColorValues;
import bond.model.BrokerType;
import modifier.Modifier;
import app.composition.ModifierCompanion;
import palette.AppColors;
import palette.AppColorsLocal;
import app.report.ui.ReportUiUtils;
import androidx.compose.runtime.Composer;

public final class BrokerLabelText implements Function2 {
    public final boolean selected;
    public final boolean enabled;
    public final BrokerType item;
    public final Context context;

    public BrokerLabelText(boolean selected, boolean enabled, BrokerType item, Context context) {
        this.selected = selected;
        this.enabled = enabled;
        this.item = item;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the body when the low two bits say no input changed and the composer is already
        // skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // enabled drives both the dimming below and the color choice.
        boolean z = this.enabled;
        // Dimmed unless the broker is selected or enabled.
        Modifier alpha = ReportUiUtils.applyOptionalAlpha(companion, !this.selected && !z ? 0.18F : 1.0F);
        // Read from the item field, so a BrokerType with a null label fails here with a
        // NullPointerException.
        ResourceString label = item.label;
        String text = label.format(this.context, new Object[0]);
        // The theme lookup is a composable read made only for enabled items, so it sits in its own
        // group to keep slot layout the same whichever way the condition goes.
        composer.startReplaceGroup(524867900);
        // Example: selected=true and enabled=false gives full opacity but still the fixed
        // secondary color; selected=false and enabled=false gives alpha 0.18 with that same color.
        long j = z ? ((AppColors) composer.consume(AppColorsLocal.LOCAL)).primaryText : ColorValues.secondaryColor;
        composer.end(false);
        TextComposables.titleText(text, alpha, j, null, null, 0, false, 0, 0, null, composer, 0, 8184);
        return Unit.INSTANCE;
    }
}
