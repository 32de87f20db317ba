/*
 * Composable body that draws one broker cell in one of three ways. In compact mode it draws a
 * separator of size 24. Otherwise it draws the broker's icon, taken from the tcs rate when isTcs
 * is set and from the broker rate when it is not. Each branch opens and closes its own replace
 * group, so the composer can keep the branches apart between recompositions. No icon is drawn when
 * the chosen rate or its icon resource is null.
 */
package app.bond.ui;

import kotlin.Unit;
import carditems.BrokerIcons;
import app.bond.ui3.IxmeRexLayouts;
import currency.BrokerRate;
import kotlin.jvm.functions.Function2;
import bond.model.BrokerType;
import app.composition.ModifierCompanion;
import painting.Painter;
import app.report.ui.ReportUiUtils;
import androidx.compose.runtime.Composer;
import widgets.DateMath;

public final class BrokerButtonRow implements Function2 {
    public final boolean compact;
    public final boolean isTcs;
    public final BrokerType brokerData;
    /**
     * Only used in the non-tcs branch, where it picks full opacity over 0.25.
     */
    public final boolean highlighted;

    public BrokerButtonRow(boolean compact, boolean isTcs, BrokerType item, boolean highlighted) {
        this.compact = compact;
        this.isTcs = isTcs;
        this.brokerData = item;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean the caller reports no changed input; together with a
        // skipping composer, the body is left untouched and the group is closed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        if (this.compact) {
            composer.startReplaceGroup(-908760736);
            IxmeRexLayouts.separator(androidx.compose.foundation.layout.c_2.i(companion, 24), composer, 6, 0);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-908521168);
            // The non-compact outer group stays open across both inner branches and is closed only
            // after the inner branch group has ended.
            BrokerType selectedType = this.brokerData;
            if (this.isTcs) {
                composer.startReplaceGroup(-908489641);
                BrokerRate tcsRate = selectedType.tcsRate();
                Number rateValue = tcsRate != null ? tcsRate.iconRes() : null;
                // The painter lookup is itself a composable call and runs only when an icon
                // resource exists, so it gets its own group to keep slot positions stable.
                composer.startReplaceGroup(524884881);
                Painter painter = rateValue != null ? BrokerIcons.painter(rateValue.intValue(), composer) : null;
                composer.end(false);
                if (painter != null) {
                    // The tcs icon carries a content description and gets no alpha modifier.
                    DateMath.BrokerImage(painter, "tcs broker button", null, null, composer, 48, 124);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-908042435);
                BrokerRate broker = selectedType.brokerRate();
                Number rateValue2 = broker != null ? broker.iconRes() : null;
                composer.startReplaceGroup(524899057);
                Painter painter = rateValue2 != null ? BrokerIcons.painter(rateValue2.intValue(), composer) : null;
                composer.end(false);
                if (painter != null) {
                    // Example: highlighted=false gives alpha 0.25, so the icon is drawn faint;
                    // highlighted=true gives 1.0, fully opaque.
                    float f = this.highlighted ? 1.0f : 0.25f;
                    // The empty content description marks this icon as decorative, unlike the tcs
                    // one.
                    DateMath.BrokerImage(painter, "", ReportUiUtils.applyOptionalAlpha(companion, f), null, composer, 48, 120);
                }
                composer.end(false);
            }
            // Closes the outer group opened for the non-compact branch.
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
