/*
 * Factory that turns a CatalogPagePresenterImpl into the CatalogPagePresenter the catalog fragment
 * receives.
 */
package ru.valvonex.client.tv.di.catalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.catalog.CatalogPagePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.catalog.CatalogPagePresenterImpl;

public final class CatalogPageModule_ProvideCatalogPresenterFactory implements Factory<CatalogPagePresenter> {
  private final CatalogPageModule module;

  private final Provider<CatalogPagePresenterImpl> catalogPagePresenterProvider;

  public CatalogPageModule_ProvideCatalogPresenterFactory(CatalogPageModule module,
      Provider<CatalogPagePresenterImpl> catalogPagePresenterProvider) {
    this.module = module;
    this.catalogPagePresenterProvider = catalogPagePresenterProvider;
  }

  @Override
  public CatalogPagePresenter get() {
    // Each call pulls a presenter from catalogPagePresenterProvider and passes it through the
    // static module method; a null result throws NullPointerException. DaggerCatalogPageComponent
    // wraps this factory in DoubleCheck, so get runs once per component.
    return Preconditions.checkNotNull(CatalogPageModule.provideCatalogPresenter(catalogPagePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
