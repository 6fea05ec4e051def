/*
 * Builds a NavigationInteractor each time get() is called, using the navigator taken from its
 * provider.
 */
package ru.valvonex.client.screensimpl.paymentmethods.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.StringResourceWrapper;

public final class NavigationInteractor_Factory implements Factory<NavigationInteractor> {
  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  private final Provider<Navigator> navigatorProvider;

  public NavigationInteractor_Factory(Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<Navigator> navigatorProvider) {
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NavigationInteractor get() {
    // The string wrapper provider is still called, but its value is discarded; the interactor is
    // built from the navigator alone.
    stringResourceWrapperProvider.get();
    Navigator navigator = navigatorProvider.get();
    return new NavigationInteractor(navigator);
  }
}
