/*
 * Builds BaseNavigationInteractor instances from a Navigator provider; each get call asks the
 * provider for a Navigator and constructs a new interactor, with no caching in this class.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

public final class BaseNavigationInteractor_Factory implements Factory<BaseNavigationInteractor> {
  private final Provider<Navigator> navigatorProvider;

  public BaseNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BaseNavigationInteractor get() {
    return newInstance(navigatorProvider.get());
  }

  public static BaseNavigationInteractor_Factory create(Provider<Navigator> navigatorProvider) {
    return new BaseNavigationInteractor_Factory(navigatorProvider);
  }

  /**
   * Static path for callers that already hold a Navigator and need no provider.
   */
  public static BaseNavigationInteractor newInstance(Navigator navigator) {
    return new BaseNavigationInteractor(navigator);
  }
}
