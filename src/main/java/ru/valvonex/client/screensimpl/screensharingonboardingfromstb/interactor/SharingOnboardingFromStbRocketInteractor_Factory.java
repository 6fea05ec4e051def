/*
 * Supplies SharingOnboardingFromStbRocketInteractor instances to Dagger by keeping a Provider of
 * Rocket and, on each get(), passing a Rocket from it into a new interactor.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SharingOnboardingFromStbRocketInteractor_Factory implements Factory<SharingOnboardingFromStbRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public SharingOnboardingFromStbRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public SharingOnboardingFromStbRocketInteractor get() {
    // The Rocket is requested only here, not when the factory is built, and since nothing is
    // cached every call returns a fresh interactor.
    return new SharingOnboardingFromStbRocketInteractor(rocketProvider.get());
  }
}
