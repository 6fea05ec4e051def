/*
 * Gives the onboarding graph MainComponent's DeviceIdProvider through a Provider; this class keeps
 * only the component reference and does the lookup lazily.
 */
package ru.valvonex.client.tv.di.onboarding;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;

/** @see MainComponent#deviceIdProvider() */
public final class DaggerOnboardingComponent$OnboardingComponentImpl$DeviceIdProviderProvider implements Provider<DeviceIdProvider> {
  public final MainComponent mainComponent;

  public DaggerOnboardingComponent$OnboardingComponentImpl$DeviceIdProviderProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final DeviceIdProvider get() {
    DeviceIdProvider provider = mainComponent.deviceIdProvider();
    // If deviceIdProvider() returns null, NullPointerException is thrown here, so consumers can
    // assume the provider is present.
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
    return provider;
  }
}
