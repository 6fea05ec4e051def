/*
 * Dagger factory that builds the navigation interactor from a navigator provider and a strings
 * provider. Each call to get resolves both providers and constructs a new interactor through
 * newInstance. The static create method wraps the providers, and newInstance builds straight from
 * given values.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class SubscriptionsManagementNavigationInteractor_Factory implements Factory<SubscriptionsManagementNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public SubscriptionsManagementNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SubscriptionsManagementNavigationInteractor get() {
    // Providers are queried at call time, not at construction, so every call gets whatever
    // instances they supply then.
    return newInstance(navigatorProvider.get(), stringsProvider.get());
  }

  public static SubscriptionsManagementNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider) {
    return new SubscriptionsManagementNavigationInteractor_Factory(navigatorProvider, stringsProvider);
  }

  /**
   * Builds straight from ready values, with no providers involved.
   */
  public static SubscriptionsManagementNavigationInteractor newInstance(Navigator navigator,
      StringResourceWrapper strings) {
    return new SubscriptionsManagementNavigationInteractor(navigator, strings);
  }
}
