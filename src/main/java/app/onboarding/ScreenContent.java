/*
 * Renders ReportUiUtils.ReportListScreen with a stored OnboardingViewModel and dismiss callback,
 * taking the composer from the first argument. Both kinds make the same call, and the changed
 * flags always come from the constant 1, not from a stored value.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.report.ui.ReportUiUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final OnboardingViewModel content;
    public final Function0 onDismiss;

    public ScreenContent(OnboardingViewModel onboardingViewModel, Function0 onDismiss, int i, int i2) {
        this.kind = i2;
        this.content = onboardingViewModel;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // Both branches produce the same flags value and the same call, so the kind does
                // not change what is drawn.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ReportUiUtils.ReportListScreen(this.content, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ReportUiUtils.ReportListScreen(this.content, this.onDismiss, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
