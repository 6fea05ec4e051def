/*
 * Supplies CatalogFiltersRocketInteractor objects to Dagger from a Rocket provider and a
 * StringResourceWrapper provider. The constructor stores both without resolving them. Each get()
 * call resolves both and builds a new interactor from the results.
 */
package ru.valvonex.client.screensimpl.catalogfilter.interactor;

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
public final class CatalogFiltersRocketInteractor_Factory implements Factory<CatalogFiltersRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mResourcesWrapperProvider;

  public CatalogFiltersRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mResourcesWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mResourcesWrapperProvider = mResourcesWrapperProvider;
  }

  @Override
  public CatalogFiltersRocketInteractor get() {
    // Rocket is resolved before the string resources because arguments are evaluated left to
    // right. Whether successive interactors share either dependency depends only on what the
    // providers return.
    return new CatalogFiltersRocketInteractor(mRocketProvider.get(), mResourcesWrapperProvider.get());
  }
}
