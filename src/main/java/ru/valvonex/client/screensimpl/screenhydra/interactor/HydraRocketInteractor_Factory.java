/*
 * Supplies HydraRocketInteractor instances, pairing a Rocket with a StringResourceWrapper taken
 * from their providers on every get call.
 */
package ru.valvonex.client.screensimpl.screenhydra.interactor;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HydraRocketInteractor_Factory implements Factory<HydraRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private HydraRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  // This is the only way to obtain the factory, since the constructor is private; it just stores
  // the two providers.
  public static HydraRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new HydraRocketInteractor_Factory(rocketProvider, stringsProvider);
  }

  @Override
  public final HydraRocketInteractor get() {
    // Rocket is requested first and strings second, matching the constructor's argument order, and
    // a fresh interactor is returned on each call.
    return new HydraRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
