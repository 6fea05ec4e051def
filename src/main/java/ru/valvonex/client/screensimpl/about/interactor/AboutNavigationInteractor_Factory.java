/*
 * Dagger factory that builds an AboutNavigationInteractor around a Navigator. get() takes a fresh
 * Navigator from the stored provider on each call. The static newInstance serves callers that
 * already hold a Navigator.
 */
package ru.valvonex.client.screensimpl.about.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

public final class AboutNavigationInteractor_Factory implements Factory<AboutNavigationInteractor> {
  private final Provider<Navigator> navigatorProvider;

  public AboutNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AboutNavigationInteractor get() {
    return newInstance(navigatorProvider.get());
  }

  public static AboutNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider) {
    return new AboutNavigationInteractor_Factory(navigatorProvider);
  }

  public static AboutNavigationInteractor newInstance(Navigator navigator) {
    return new AboutNavigationInteractor(navigator);
  }
}
