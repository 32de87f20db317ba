/*
 * Holds one shared U.a_2 that wraps the SkipButtonContent singleton.
 */
package app.onboarding;

public abstract class OnboardingComposables {
    public static final U.a_2 skipButtonContent = new U.a_2(-438995818, SkipButtonContent.INSTANCE, false);
}
