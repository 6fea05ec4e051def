/*
 * Dagger factory for MtsOnboardingRocketInteractor. It keeps providers for the Rocket and the
 * string wrapper, and every get() takes a value from each and constructs a new interactor through
 * newInstance. The static create only wraps the providers into a factory. An instance returned
 * here has not had init called yet.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class MtsOnboardingRocketInteractor_Factory implements Factory<MtsOnboardingRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public MtsOnboardingRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public MtsOnboardingRocketInteractor get() {
    return newInstance(rocketProvider.get(), stringsProvider.get());
  }

  public static MtsOnboardingRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new MtsOnboardingRocketInteractor_Factory(rocketProvider, stringsProvider);
  }

  public static MtsOnboardingRocketInteractor newInstance(Rocket rocket,
      StringResourceWrapper strings) {
    return new MtsOnboardingRocketInteractor(rocket, strings);
  }
}
