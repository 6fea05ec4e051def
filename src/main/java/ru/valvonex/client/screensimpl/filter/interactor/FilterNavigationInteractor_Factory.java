/*
 * Dagger factory that supplies FilterNavigationInteractor instances, each built with a Navigator
 * taken from the held provider at get() time.
 */
package ru.valvonex.client.screensimpl.filter.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

public final class FilterNavigationInteractor_Factory implements Factory<FilterNavigationInteractor> {
  private final Provider<Navigator> navigatorProvider;

  public FilterNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final FilterNavigationInteractor get() {
    // Builds a new interactor on every call; whether the navigator is shared depends only on the
    // provider.
    return newInstance(navigatorProvider.get());
  }

  public static FilterNavigationInteractor_Factory create(Provider<Navigator> navigatorProvider) {
    return new FilterNavigationInteractor_Factory(navigatorProvider);
  }

  public static FilterNavigationInteractor newInstance(Navigator navigator) {
    return new FilterNavigationInteractor(navigator);
  }
}
