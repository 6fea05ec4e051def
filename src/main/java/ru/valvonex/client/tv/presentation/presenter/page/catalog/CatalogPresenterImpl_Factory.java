/*
 * Dagger factory that builds a new CatalogPresenterImpl on every get call. Each dependency is
 * pulled from its provider at the moment of the call, so scoping is decided by the providers, not
 * by the factory.
 */
package ru.valvonex.client.tv.presentation.presenter.page.catalog;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.content.CollectionsUseCase;
import ru.valvonex.modelrepository.LoaderInfo;

public final class CatalogPresenterImpl_Factory implements Factory<CatalogPresenterImpl> {
  /**
   * Each provider field is kept unresolved until get runs.
   */
  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<CollectionsUseCase> collectionsUseCaseProvider;

  private final Provider<LoaderInfo> loaderInfoProvider;

  public CatalogPresenterImpl_Factory(
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<CollectionsUseCase> collectionsUseCaseProvider,
      Provider<LoaderInfo> loaderInfoProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.collectionsUseCaseProvider = collectionsUseCaseProvider;
    this.loaderInfoProvider = loaderInfoProvider;
  }

  @Override
  public CatalogPresenterImpl get() {
    // Arguments follow the order of the package-private constructor. That constructor is reachable
    // here because the factory lives in the same package.
    return new CatalogPresenterImpl(
        appStatesGraphProvider.get(),
        navigatorProvider.get(),
        runnerProvider.get(),
        collectionsUseCaseProvider.get(),
        loaderInfoProvider.get());
  }
}
