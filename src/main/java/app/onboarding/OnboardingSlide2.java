/*
 * Singleton second onboarding slide that returns its own fixed drawable and string resource ids.
 */
package app.onboarding;

import com.seltaren.garbevo.R;

public final class OnboardingSlide2 extends OnboardingSlide {
    public static final OnboardingSlide2 INSTANCE = new OnboardingSlide2();

    @Override
    public final int getImageRes() {
        return R.drawable.onboarding_slide2;
    }

    @Override
    public final int getTitleRes() {
        return R.string.onboarding_slide2_title;
    }

    @Override
    public final int getDescriptionRes() {
        return R.string.onboarding_slide2_description;
    }

    /**
     * Equality holds for any instance of OnboardingSlide2, whether or not it is the singleton.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingSlide2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each slide class returns its own fixed hash, so equal objects always share one.
        return -1846623586;
    }

    @Override
    public final String toString() {
        return "Slide2";
    }
}
