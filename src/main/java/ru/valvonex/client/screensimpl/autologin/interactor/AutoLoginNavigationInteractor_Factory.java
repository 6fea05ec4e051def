/*
 * Supplies AutoLoginNavigationInteractor instances by pairing a Navigator provider with a
 * StringResourceWrapper provider. create wraps the two providers in a factory. get asks each
 * provider for a value on every call, and newInstance passes the pair to the interactor
 * constructor. As a result, each get() yields a separate interactor.
 */
package ru.valvonex.client.screensimpl.autologin.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.StringResourceWrapper;

public final class AutoLoginNavigationInteractor_Factory implements Factory<AutoLoginNavigationInteractor> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public AutoLoginNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public AutoLoginNavigationInteractor get() {
    // The navigator is resolved before the string wrapper because Java evaluates arguments left to
    // right. If the navigator provider throws, the string wrapper is never requested.
    return newInstance(navigatorProvider.get(), stringResourceWrapperProvider.get());
  }

  public static AutoLoginNavigationInteractor_Factory create(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    return new AutoLoginNavigationInteractor_Factory(navigatorProvider, stringResourceWrapperProvider);
  }

  public static AutoLoginNavigationInteractor newInstance(Navigator navigator,
      StringResourceWrapper stringResourceWrapper) {
    return new AutoLoginNavigationInteractor(navigator, stringResourceWrapper);
  }
}
