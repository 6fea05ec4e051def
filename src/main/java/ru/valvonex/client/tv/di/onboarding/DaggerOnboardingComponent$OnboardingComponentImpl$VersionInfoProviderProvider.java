/*
 * Lets the onboarding graph request MainComponent's VersionInfoProvider.Runner, and the bound type
 * is the nested Runner, not VersionInfoProvider.
 */
package ru.valvonex.client.tv.di.onboarding;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.modelrepository.VersionInfoProvider;

/** @see MainComponent#versionInfoProvider() */
public final class DaggerOnboardingComponent$OnboardingComponentImpl$VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
  public final MainComponent mainComponent;

  public DaggerOnboardingComponent$OnboardingComponentImpl$VersionInfoProviderProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final VersionInfoProvider.Runner get() {
    VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
    // Turns a null runner from the component into a NullPointerException here instead of injecting
    // it.
    Objects.requireNonNull(runner, "Cannot return null from a non-@Nullable component method");
    return runner;
  }
}
