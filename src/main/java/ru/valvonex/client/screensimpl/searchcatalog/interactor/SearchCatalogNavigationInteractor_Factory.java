/*
 * Dagger factory that turns a Navigator provider into a SearchCatalogNavigationInteractor.
 */
package ru.valvonex.client.screensimpl.searchcatalog.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchCatalogNavigationInteractor_Factory implements Factory<SearchCatalogNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public SearchCatalogNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Builds a fresh interactor on every call. The Navigator is not looked up until get runs, so
   * building the factory does not need one.
   */
  @Override
  public SearchCatalogNavigationInteractor get() {
    return new SearchCatalogNavigationInteractor(navigatorProvider.get());
  }
}
