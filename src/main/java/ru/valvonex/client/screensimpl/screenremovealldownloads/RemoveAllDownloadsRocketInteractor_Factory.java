/*
 * Creates RemoveAllDownloadsRocketInteractor instances for the Dagger graph from a Rocket provider
 * and a string resource provider, both stored once in the constructor.
 */
package ru.valvonex.client.screensimpl.screenremovealldownloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoveAllDownloadsRocketInteractor_Factory implements Factory<RemoveAllDownloadsRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public RemoveAllDownloadsRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public RemoveAllDownloadsRocketInteractor get() {
    // Each call makes a new interactor. rocketProvider is queried before stringsProvider, matching
    // the parameter order of the interactor constructor.
    return new RemoveAllDownloadsRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
