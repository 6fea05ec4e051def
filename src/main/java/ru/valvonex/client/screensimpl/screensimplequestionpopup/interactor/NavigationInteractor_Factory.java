/*
 * Dagger factory for NavigationInteractor that holds providers for the Navigator and the
 * AppStatesGraph. Its get method resolves both and builds a new interactor on each call. The
 * static create and newInstance methods let callers build the factory or the interactor directly.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;

public final class NavigationInteractor_Factory implements Factory<NavigationInteractor> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * Supplies the second constructor argument, the graph that the GoToMainEvent handler notifies.
   */
  private final Provider<AppStatesGraph> graphProvider;

  public NavigationInteractor_Factory(final Provider<Navigator> navigatorProvider,
      final Provider<AppStatesGraph> graphProvider) {
    this.navigatorProvider = navigatorProvider;
    this.graphProvider = graphProvider;
  }

  @Override
  public NavigationInteractor get() {
    // The providers are resolved in constructor order, navigator first and graph second.
    return newInstance(navigatorProvider.get(), graphProvider.get());
  }

  public static NavigationInteractor_Factory create(final Provider<Navigator> navigatorProvider,
      final Provider<AppStatesGraph> graphProvider) {
    return new NavigationInteractor_Factory(navigatorProvider, graphProvider);
  }

  /**
   * Bypasses the providers entirely; the caller supplies both dependencies.
   */
  public static NavigationInteractor newInstance(final Navigator navigator,
      final AppStatesGraph appStatesGraph) {
    return new NavigationInteractor(navigator, appStatesGraph);
  }
}
