/*
 * Carries the onboarding screen's context, fixed at construction and read directly by the
 * onboarding context factory; null is not checked here.
 */
package ru.valvonex.client.tv.di.onboarding;

import ru.valvonex.models.screen.OnboardingContext;

public final class OnboardingModule {
    public final OnboardingContext mOnboardingContext;

    public OnboardingModule(OnboardingContext onboardingContext) {
        mOnboardingContext = onboardingContext;
    }
}
