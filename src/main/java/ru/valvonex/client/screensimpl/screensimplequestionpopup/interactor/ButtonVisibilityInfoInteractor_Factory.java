/*
 * Dagger factory that builds a ButtonVisibilityInfoInteractor from a Navigator provider. The
 * create method wraps the provider, get resolves it on each call, and newInstance calls the
 * constructor directly.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

public final class ButtonVisibilityInfoInteractor_Factory implements Factory<ButtonVisibilityInfoInteractor> {
  /**
   * The provider is kept unresolved, so each get call asks it again.
   */
  private final Provider<Navigator> navigatorProvider;

  public ButtonVisibilityInfoInteractor_Factory(final Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ButtonVisibilityInfoInteractor get() {
    // Each call builds a new interactor; whether the Navigator instance is shared depends on the
    // provider.
    return newInstance(navigatorProvider.get());
  }

  public static ButtonVisibilityInfoInteractor_Factory create(
      final Provider<Navigator> navigatorProvider) {
    return new ButtonVisibilityInfoInteractor_Factory(navigatorProvider);
  }

  public static ButtonVisibilityInfoInteractor newInstance(final Navigator navigator) {
    return new ButtonVisibilityInfoInteractor(navigator);
  }
}
