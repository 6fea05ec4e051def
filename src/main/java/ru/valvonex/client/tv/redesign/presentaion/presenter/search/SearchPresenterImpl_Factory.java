/*
 * Dagger factory that creates SearchPresenterImpl. It holds one Provider for each of the
 * presenter's six dependencies and fills the constructor from them. Because get() asks every
 * provider again and calls the constructor, each call returns a new presenter. Any scoping of the
 * dependencies is decided by the providers that are passed in.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.search.SearchUseCase;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;

public final class SearchPresenterImpl_Factory implements Factory<SearchPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringResourceWrapper> stringsProvider;

  private final Provider<ColorResourceWrapper> colorsProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<Rocket> rocketProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  public SearchPresenterImpl_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ColorResourceWrapper> colorsProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<Rocket> rocketProvider,
      Provider<SearchUseCase> searchUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.colorsProvider = colorsProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.rocketProvider = rocketProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
  }

  @Override
  public SearchPresenterImpl get() {
    // Arguments follow the constructor's order: navigator, strings, colors, permission manager,
    // Rocket and search use case.
    return new SearchPresenterImpl(navigatorProvider.get(), stringsProvider.get(), colorsProvider.get(), permissionManagerProvider.get(), rocketProvider.get(), searchUseCaseProvider.get());
  }
}
