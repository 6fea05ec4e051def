/*
 * Supplies the continue-watch presenter. get() obtains a ContinueWatchPresenterImpl from the given
 * provider and lets the module's static method return it as the ContinueWatchPresenter interface,
 * throwing NullPointerException on a null result. It keeps no cache itself; DaggerCatalogComponent
 * wraps it with DoubleCheck, so each component produces one presenter.
 */
package ru.valvonex.client.tv.di.page.catalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.page.continuewatch.ContinueWatchPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.continuewatch.ContinueWatchPresenterImpl;

public final class CatalogModule_ProvideContinueWatchPresenterFactory implements Factory<ContinueWatchPresenter> {
  private final CatalogModule module;

  private final Provider<ContinueWatchPresenterImpl> continueWatchPresenterProvider;

  public CatalogModule_ProvideContinueWatchPresenterFactory(CatalogModule module, Provider<ContinueWatchPresenterImpl> continueWatchPresenterProvider) {
    this.module = module;
    this.continueWatchPresenterProvider = continueWatchPresenterProvider;
  }

  @Override
  public final ContinueWatchPresenter get() {
    return Preconditions.checkNotNull(
        CatalogModule.provideContinueWatchPresenter(continueWatchPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
