/*
 * Builds PagesNavigationInteractor through Dagger's Factory interface from a Navigator provider
 * and an AppStatesGraph provider, the second stored as builderProvider. Each get() reads both
 * providers and constructs a new interactor. create() wraps the providers in a factory, and
 * newInstance() builds directly from instances the caller already holds.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;

public final class PagesNavigationInteractor_Factory implements Factory<PagesNavigationInteractor> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AppStatesGraph> builderProvider;

  public PagesNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AppStatesGraph> builderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public PagesNavigationInteractor get() {
    // Navigator is read before AppStatesGraph, matching the constructor's parameter order.
    return new PagesNavigationInteractor(navigatorProvider.get(), builderProvider.get());
  }

  public static PagesNavigationInteractor_Factory create(Provider<Navigator> navigatorProvider,
      Provider<AppStatesGraph> builderProvider) {
    return new PagesNavigationInteractor_Factory(navigatorProvider, builderProvider);
  }

  public static PagesNavigationInteractor newInstance(Navigator navigator,
      AppStatesGraph builder) {
    return new PagesNavigationInteractor(navigator, builder);
  }
}
