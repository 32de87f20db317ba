/*
 * Declares the three resource ids a slide supplies: description, image and title.
 */
package app.onboarding;

public abstract class OnboardingSlide {
    public abstract int getDescriptionRes();

    public abstract int getImageRes();

    public abstract int getTitleRes();
}
