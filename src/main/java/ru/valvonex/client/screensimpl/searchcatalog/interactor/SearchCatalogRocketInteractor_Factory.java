/*
 * Dagger factory for SearchCatalogRocketInteractor, combining a Rocket instance with a
 * StringResourceWrapper taken from their providers.
 */
package ru.valvonex.client.screensimpl.searchcatalog.interactor;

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
public final class SearchCatalogRocketInteractor_Factory implements Factory<SearchCatalogRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  /**
   * Supplies the string-resource wrapper, passed as the interactor's second constructor argument
   * after the Rocket.
   */
  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public SearchCatalogRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.rocketProvider = rocketProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  /**
   * Each get resolves both providers and returns a new interactor. Nothing is cached in this
   * factory, so instance sharing depends only on what the providers hand back.
   */
  @Override
  public SearchCatalogRocketInteractor get() {
    return new SearchCatalogRocketInteractor(rocketProvider.get(), stringResourceWrapperProvider.get());
  }
}
