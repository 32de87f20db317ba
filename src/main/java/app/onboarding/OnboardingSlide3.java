/*
 * Singleton third onboarding slide that returns its fixed drawable and string resource ids.
 */
package app.onboarding;

import com.seltaren.garbevo.R;

public final class OnboardingSlide3 extends OnboardingSlide {
    public static final OnboardingSlide3 INSTANCE = new OnboardingSlide3();

    @Override
    public final int getImageRes() {
        return R.drawable.onboarding_slide3;
    }

    @Override
    public final int getTitleRes() {
        return R.string.onboarding_slide3_title;
    }

    @Override
    public final int getDescriptionRes() {
        return R.string.onboarding_slide3_description;
    }

    /**
     * Any OnboardingSlide3 is equal to any other, with no fields to compare.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingSlide3)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, which stays consistent with the class-only equality above.
        return -1846623585;
    }

    @Override
    public final String toString() {
        return "Slide3";
    }
}
