/*
 * Builds the onboarding screen in three nested composable levels that share one activity. Kind 2
 * wraps TextMeasureUtils.Container around a remembered lambda of kind 1. Kind 1 calls s2.a with a
 * remembered lambda of kind 0. Kind 0 calls ReportUiUtils.ReportListScreen with a null first
 * argument and an onFinish action. Kind 2 is thus the outer entry point, and each level creates
 * the next as a new OnboardingContent over the same activity.
 */
package app.onboarding;

import K.s2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.TextMeasureUtils;

import app.bond.flow.ActionFunction0;

import app.report.ui.ReportUiUtils;

import com.seltaren.garbevo.ui.onboarding.OnboardingActivity;

public final class OnboardingContent implements Function2 {
    public final int kind;
    public final OnboardingActivity activity;

    public OnboardingContent(OnboardingActivity onboardingActivity, int i) {
        this.kind = i;
        this.activity = onboardingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        OnboardingActivity onboardingActivity = this.activity;
        switch (i) {
            case 0:
                Composer contentComposer = (Composer) obj;
                // Same skip rule in every branch: the body runs unless the low two bits of obj2
                // equal 2 and getSkipping() returns true. Otherwise skipToGroupEnd() is called.
                if ((((Number) obj2).intValue() & 3) != 2 || !contentComposer.getSkipping()) {
                    // startReplaceGroup must be matched by endReplaceGroup on every path. Here
                    // both run before ReportListScreen, so that call sits outside the group.
                    contentComposer.startReplaceGroup(221909767);
                    // changed compares the activity with the value recorded at this slot in the
                    // previous composition.
                    boolean changed = contentComposer.changed(onboardingActivity);
                    Object rememberedValue = contentComposer.rememberedValue();
                    // A new ActionFunction0 is created only when the activity changed or the
                    // stored value is Composer.Empty. Otherwise the earlier instance is reused, so
                    // onFinish stays the same object across calls.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionFunction0(1, onboardingActivity);
                        contentComposer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onFinish = (Function0) rememberedValue;
                    contentComposer.endReplaceGroup();
                    ReportUiUtils.ReportListScreen(null, onFinish, contentComposer, 0);
                } else {
                    contentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // rememberComposableLambda keeps one lambda object under this key and updates
                    // its block on each pass, so s2.a is handed the same instance every time.
                    s2.a(null, null, 0L, 0L, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(-1921543254, true, new OnboardingContent(onboardingActivity, 0), composer, 54), composer, 12582912, 127);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // This is the outermost level. It passes false first and a remembered lambda
                    // that runs kind 1.
                    TextMeasureUtils.Container(false, ComposableLambdaKt.rememberComposableLambda(1016880293, true, new OnboardingContent(onboardingActivity, 1), composer2, 54), composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
