/*
 * Builds ContinueWatchRocketInteractor from Rocket, string resources and a
 * ContinueWatchStateFactory. The state factory itself can be supplied by
 * ContinueWatchStateFactory_Factory at the end of this package's factories. All three are resolved
 * together on each get call.
 */
package ru.valvonex.client.screensimpl.screencontinuewatch;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContinueWatchRocketInteractor_Factory implements Factory<ContinueWatchRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  // Holds the provider for the state factory that the interactor receives alongside the Rocket and
  // string wrapper.
  public final Provider<ContinueWatchStateFactory> stateFactoryProvider;

  public ContinueWatchRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ContinueWatchStateFactory> stateFactoryProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
    this.stateFactoryProvider = stateFactoryProvider;
  }

  @Override
  public ContinueWatchRocketInteractor get() {
    // Produces a new interactor per call, passing rocket, strings and state factory in that order.
    return new ContinueWatchRocketInteractor(rocketProvider.get(), stringsProvider.get(), stateFactoryProvider.get());
  }
}
