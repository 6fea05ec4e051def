/*
 * Supplies CatalogFilterNavigationInteractor objects to Dagger from a single Navigator provider,
 * which the constructor stores without resolving. Each get() call asks that provider once and
 * wraps the returned Navigator in a new interactor.
 */
package ru.valvonex.client.screensimpl.catalogfilter.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogFilterNavigationInteractor_Factory implements Factory<CatalogFilterNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public CatalogFilterNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CatalogFilterNavigationInteractor get() {
    return new CatalogFilterNavigationInteractor(navigatorProvider.get());
  }
}
