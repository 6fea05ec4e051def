/*
 * Dagger factory for DownloadsCatalogRocketInteractor that holds providers for a Rocket instance
 * and a string resource wrapper.
 */
package ru.valvonex.client.screens.interactor;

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
public final class DownloadsCatalogRocketInteractor_Factory implements Factory<DownloadsCatalogRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public DownloadsCatalogRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public DownloadsCatalogRocketInteractor get() {
    // Both providers are resolved on each call, the rocket first, and a new interactor is returned
    // every time, with nothing cached in the factory.
    return new DownloadsCatalogRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
