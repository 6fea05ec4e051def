/*
 * Supplies the catalog presenter. Each get() takes a CatalogPresenterImpl from the wrapped
 * provider and hands it to the module's static method, which returns it unchanged as the interface
 * type; a null result throws NullPointerException. In DaggerCatalogComponent this factory is
 * wrapped in a memoizing DoubleCheck.
 */
package ru.valvonex.client.tv.di.page.catalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.page.catalog.CatalogPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.catalog.CatalogPresenterImpl;

public final class CatalogModule_ProvideCatalogPresenterFactory implements Factory<CatalogPresenter> {
  private final CatalogModule module;

  private final Provider<CatalogPresenterImpl> catalogPresenterProvider;

  public CatalogModule_ProvideCatalogPresenterFactory(CatalogModule module, Provider<CatalogPresenterImpl> catalogPresenterProvider) {
    this.module = module;
    this.catalogPresenterProvider = catalogPresenterProvider;
  }

  @Override
  public final CatalogPresenter get() {
    return Preconditions.checkNotNull(
        CatalogModule.provideCatalogPresenter(catalogPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
