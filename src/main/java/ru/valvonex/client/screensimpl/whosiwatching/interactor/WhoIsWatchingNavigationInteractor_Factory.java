/*
 * Supplies WhoIsWatchingNavigationInteractor objects to Dagger's dependency graph. The two
 * providers are captured once at construction. Each get() call then reads both of them and hands
 * the results to newInstance, which calls the interactor's constructor.
 */
package ru.valvonex.client.screensimpl.whosiwatching.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.StringResourceWrapper;

public final class WhoIsWatchingNavigationInteractor_Factory implements Factory<WhoIsWatchingNavigationInteractor> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public WhoIsWatchingNavigationInteractor_Factory(Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public final WhoIsWatchingNavigationInteractor get() {
    // Both providers are read on every call, so whether a Navigator or StringResourceWrapper is
    // shared between calls depends on how those providers are scoped.
    return newInstance(navigatorProvider.get(), stringResourceWrapperProvider.get());
  }

  public static WhoIsWatchingNavigationInteractor_Factory create(Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    return new WhoIsWatchingNavigationInteractor_Factory(navigatorProvider, stringResourceWrapperProvider);
  }

  /**
   * Builds directly from ready values, bypassing providers; argument order matches the interactor
   * constructor.
   */
  public static WhoIsWatchingNavigationInteractor newInstance(Navigator navigator, StringResourceWrapper stringResourceWrapper) {
    return new WhoIsWatchingNavigationInteractor(navigator, stringResourceWrapper);
  }
}
