/*
 * Singleton first onboarding slide that returns fixed drawable and string resource ids.
 */
package app.onboarding;

import com.seltaren.garbevo.R;

public final class OnboardingSlide1 extends OnboardingSlide {
    public static final OnboardingSlide1 INSTANCE = new OnboardingSlide1();

    @Override
    public final int getImageRes() {
        return R.drawable.onboarding_slide1;
    }

    @Override
    public final int getTitleRes() {
        return R.string.onboarding_slide1_title;
    }

    @Override
    public final int getDescriptionRes() {
        return R.string.onboarding_slide1_description;
    }

    /**
     * Any OnboardingSlide1 equals any other, so equality does not depend on which instance is
     * held.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingSlide1)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps equal instances hashing alike.
        return -1846623587;
    }

    @Override
    public final String toString() {
        return "Slide1";
    }
}
