/*
 * Builds LiveSearchRocketInteractor for Dagger from a Rocket provider, a
 * SearchCatalogRocketInteractor provider and a StringResourceWrapper provider. Every get call
 * creates a new interactor from one value of each. The live search interactor therefore receives
 * the search catalog rocket interactor as one of its own constructor dependencies.
 */
package ru.valvonex.client.screensimpl.searchcatalog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveSearchRocketInteractor_Factory implements Factory<LiveSearchRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<SearchCatalogRocketInteractor> mRocketInteractorProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public LiveSearchRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<SearchCatalogRocketInteractor> mRocketInteractorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public LiveSearchRocketInteractor get() {
    // Arguments resolve left to right: Rocket first, then the catalog interactor, then the strings
    // wrapper. This order must match the interactor's constructor.
    return new LiveSearchRocketInteractor(mRocketProvider.get(), mRocketInteractorProvider.get(), mStringResourceWrapperProvider.get());
  }
}
