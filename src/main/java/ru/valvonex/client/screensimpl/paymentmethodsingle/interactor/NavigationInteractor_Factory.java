/*
 * Dagger factory that builds a new NavigationInteractor on every get(), taking the Navigator from
 * its provider at that moment.
 */
package ru.valvonex.client.screensimpl.paymentmethodsingle.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

public final class NavigationInteractor_Factory implements Factory<NavigationInteractor> {
  private final Provider<Navigator> navigatorProvider;

  public NavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NavigationInteractor get() {
    return new NavigationInteractor(navigatorProvider.get());
  }
}
