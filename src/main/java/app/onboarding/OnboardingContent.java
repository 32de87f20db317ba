package app.onboarding;

import K.s2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.text.TextMeasureUtils;

import app.bond.flow.ActionFunction0;

import app.report.ui.ReportUiUtils;

import com.seltaren.garbevo.ui.onboarding.OnboardingActivity;

/**
 * Onboarding screen content in three nested layers. kind 2 wraps kind 1 in
 * TextMeasureUtils.Container, and kind 1 wraps kind 0 in s2.a. Only kind 0 draws ReportListScreen.
 */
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
                M.p_2 contentComposer = (M.p_2) obj;
                // Same skip rule in every branch: the body runs unless the low two bits of obj2
                // equal 2 and E() returns true. Otherwise S() is called.
                if ((((Number) obj2).intValue() & 3) != 2 || !contentComposer.E()) {
                    contentComposer.X(221909767);
                    boolean changed = contentComposer.f(onboardingActivity);
                    Object rememberedValue = contentComposer.N();
                    // A new ActionFunction0 is created only when the activity changed or the
                    // stored value is M.l_2.a. Otherwise the earlier instance is reused, so
                    // onFinish stays the same object across calls.
                    if (changed || rememberedValue == M.l_2.a) {
                        rememberedValue = new ActionFunction0(1, onboardingActivity);
                        contentComposer.h0(rememberedValue);
                    }
                    Function0 onFinish = (Function0) rememberedValue;
                    contentComposer.q(false);
                    // A null list is passed here, and only the finish action comes from the
                    // activity.
                    ReportUiUtils.ReportListScreen(null, onFinish, contentComposer, 0);
                } else {
                    contentComposer.S();
                }
                return Unit.INSTANCE;
            case 1:
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    // Each call builds a new kind 0 instance for the same activity.
                    s2.a(null, null, 0L, 0L, 0.0f, 0.0f, U.b_2.c(-1921543254, new OnboardingContent(onboardingActivity, 0), composer), composer, 12582912, 127);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            default:
                M.p_2 composer2 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.E()) {
                    TextMeasureUtils.Container(false, U.b_2.c(1016880293, new OnboardingContent(onboardingActivity, 1), composer2), composer2, 48);
                } else {
                    composer2.S();
                }
                return Unit.INSTANCE;
        }
    }
}
