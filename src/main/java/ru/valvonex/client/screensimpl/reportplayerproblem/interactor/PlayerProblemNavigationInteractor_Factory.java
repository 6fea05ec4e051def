/*
 * Supplies a PlayerProblemNavigationInteractor from a single stored Navigator provider. get()
 * resolves that provider, and newInstance wraps the result in a fresh interactor on each call.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

/**
 Присоединяем зависимость Navigator
 */
@DaggerGenerated
public final class PlayerProblemNavigationInteractor_Factory
    implements Factory<PlayerProblemNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public PlayerProblemNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PlayerProblemNavigationInteractor get() {
    // No caching happens here, so repeated get() calls return distinct interactors, while the
    // Navigator may be shared if its provider is scoped.
    return newInstance(navigatorProvider.get());
  }

  public static PlayerProblemNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider) {
    return new PlayerProblemNavigationInteractor_Factory(navigatorProvider);
  }

  /**
   * Proxies {@link PlayerProblemNavigationInteractor#PlayerProblemNavigationInteractor}.
   */
  public static PlayerProblemNavigationInteractor newInstance(
      Navigator navigator) {
    return new PlayerProblemNavigationInteractor(navigator);
  }
}
