/*
 * Supplies the onboarding presenter binding by taking an OnboardingPresenterImpl from the injected
 * provider and returning it unchanged as an Object.
 */
package ru.valvonex.client.tv.di.onboarding;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.onboarding.OnboardingPresenterImpl;

public final class OnboardingModule_ProvideOnboardingPresenterFactory implements Provider {
  public final OnboardingModule module;

  public final Provider<OnboardingPresenterImpl> presenterProvider;

  public OnboardingModule_ProvideOnboardingPresenterFactory(OnboardingModule module, Provider<OnboardingPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final Object get() {
    // The presenter is requested before module is checked, so the provider runs even when module
    // is null.
    OnboardingPresenterImpl presenter = presenterProvider.get();
    // This only checks that module is non-null, and none of its fields are used for this binding.
    Objects.requireNonNull(module);
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
