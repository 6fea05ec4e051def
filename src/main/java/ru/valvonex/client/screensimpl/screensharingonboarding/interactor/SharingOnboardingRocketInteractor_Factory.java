/*
 * Creates SharingOnboardingRocketInteractor objects for Dagger; the stored Rocket provider is
 * queried on every get() call rather than once at construction.
 */
package ru.valvonex.client.screensimpl.screensharingonboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharingOnboardingRocketInteractor_Factory implements Factory<SharingOnboardingRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public SharingOnboardingRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public SharingOnboardingRocketInteractor get() {
    // A new interactor is constructed per call, so a caller that needs one shared instance has to
    // keep the result itself.
    return new SharingOnboardingRocketInteractor(rocketProvider.get());
  }
}
