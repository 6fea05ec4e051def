/*
 * Builds the tabular landing navigation interactor for Dagger from two providers. Each get call
 * resolves both providers and constructs a new interactor through the static newInstance, which
 * can also be called directly with concrete arguments.
 */
package ru.valvonex.client.screensimpl.screentabularlanding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class TabularLandingNavigationInteractor_Factory implements Factory<TabularLandingNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public TabularLandingNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public TabularLandingNavigationInteractor get() {
    // Both providers are queried on every call, so each call returns a newly constructed
    // interactor.
    return newInstance(navigatorProvider.get(), stringsProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static TabularLandingNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider) {
    return new TabularLandingNavigationInteractor_Factory(navigatorProvider, stringsProvider);
  }

  /**
   * Builds the interactor from concrete values, without any providers.
   */
  public static TabularLandingNavigationInteractor newInstance(Navigator navigator,
      StringResourceWrapper strings) {
    return new TabularLandingNavigationInteractor(navigator, strings);
  }
}
