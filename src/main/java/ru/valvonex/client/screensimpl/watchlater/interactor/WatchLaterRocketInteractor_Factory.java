/*
 * Supplies WatchLaterRocketInteractor instances from providers for Rocket, string resources and
 * the A/B tests manager; the providers are stored once, and each get() draws one value from each
 * to build a new interactor.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchLaterRocketInteractor_Factory implements Factory<WatchLaterRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public WatchLaterRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public final WatchLaterRocketInteractor get() {
    // Values are requested in the order Rocket, strings, then A/B tests manager, because Java
    // evaluates arguments left to right; a provider that throws stops the build before the later
    // ones run.
    return new WatchLaterRocketInteractor(rocketProvider.get(), stringsProvider.get(), abTestsManagerProvider.get());
  }
}
