/*
 * Dagger factory that builds a MainScreenNavigationInteractor. It takes the Navigator from its
 * provider on each get() and passes it to newInstance, which calls the interactor's constructor.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

public final class MainScreenNavigationInteractor_Factory implements Factory<MainScreenNavigationInteractor> {
  private final Provider<Navigator> navigatorProvider;

  public MainScreenNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MainScreenNavigationInteractor get() {
    // A new interactor is created on every call, and the navigator it receives depends on how its
    // provider is scoped.
    return newInstance(navigatorProvider.get());
  }

  public static MainScreenNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider) {
    return new MainScreenNavigationInteractor_Factory(navigatorProvider);
  }

  public static MainScreenNavigationInteractor newInstance(Navigator navigator) {
    return new MainScreenNavigationInteractor(navigator);
  }
}
