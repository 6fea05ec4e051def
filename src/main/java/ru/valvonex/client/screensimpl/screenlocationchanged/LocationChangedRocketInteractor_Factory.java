/*
 * Builds a LocationChangedRocketInteractor on demand from a Rocket provider and a
 * StringResourceWrapper provider. The constructor only stores the two providers, and nothing is
 * resolved until get() runs.
 */
package ru.valvonex.client.screensimpl.screenlocationchanged;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationChangedRocketInteractor_Factory implements Factory<LocationChangedRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public LocationChangedRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Each call resolves both providers again and constructs a new interactor. Arguments are
   * evaluated left to right, rocket first, so if either provider throws, no interactor is built.
   */
  @Override
  public LocationChangedRocketInteractor get() {
    return new LocationChangedRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
