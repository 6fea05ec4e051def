/*
 * Returns the module's OnboardingContext as it is; unlike the landing AuthContext factory there is
 * no null check, so a null context passes through.
 */
package ru.valvonex.client.tv.di.onboarding;

import javax.inject.Provider;

public final class OnboardingModule_ProvideOnboardingContextFactory implements Provider {
  public final OnboardingModule module;

  public OnboardingModule_ProvideOnboardingContextFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.mOnboardingContext;
  }
}
