/*
 * Supplies SearchPresetsPresenterImpl instances to the dependency-injection graph. The constructor
 * keeps one Provider for each presenter constructor argument. get() resolves every provider and
 * passes the values positionally into the presenter constructor. Nothing is cached here, so each
 * get() call builds a new presenter and asks every provider again. Whether the provided objects
 * are shared depends only on how each provider was bound.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.content.CatalogUseCase;
import ru.valvonex.client.tv.domain.usecase.search.GetPresetsTabsUseCase;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class SearchPresetsPresenterImpl_Factory implements Factory<SearchPresetsPresenterImpl> {
  private final Provider<StringResourceWrapper> stringsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<Rocket> rocketProvider;

  private final Provider<GetPresetsTabsUseCase> getPresetsTabsUseCaseProvider;

  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  /**
   * Boxed Integer provider whose value is forwarded unchanged as the last presenter constructor
   * argument.
   */
  private final Provider<Integer> presetIdProvider;

  public SearchPresetsPresenterImpl_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<Navigator> navigatorProvider, Provider<UserController> userControllerProvider,
      Provider<Rocket> rocketProvider, Provider<GetPresetsTabsUseCase> getPresetsTabsUseCaseProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider, Provider<Integer> presetIdProvider) {
    this.stringsProvider = stringsProvider;
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
    this.rocketProvider = rocketProvider;
    this.getPresetsTabsUseCaseProvider = getPresetsTabsUseCaseProvider;
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.presetIdProvider = presetIdProvider;
  }

  @Override
  public SearchPresetsPresenterImpl get() {
    // Providers are read here on every call, not when the factory is built. The arguments are
    // positional, so any reordering of the presenter constructor parameters must be mirrored in
    // this call.
    return new SearchPresetsPresenterImpl(stringsProvider.get(), navigatorProvider.get(), userControllerProvider.get(), rocketProvider.get(), getPresetsTabsUseCaseProvider.get(), catalogUseCaseProvider.get(), presetIdProvider.get());
  }
}
