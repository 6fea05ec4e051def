/*
 * Dagger factory that assembles PromoNavigationInteractor from Navigator,
 * PagesNavigationInteractor and AppStatesGraph providers. get resolves all three on each call and
 * constructs a new interactor, whose constructor also calls registerInputHandler for Promo, so
 * each instance handed out has its click handler registered.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;

public final class PromoNavigationInteractor_Factory implements Factory<PromoNavigationInteractor> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PagesNavigationInteractor> navigationInteractorProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  public PromoNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<PagesNavigationInteractor> navigationInteractorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.navigatorProvider = navigatorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public PromoNavigationInteractor get() {
    // Argument order must match the constructor: navigator first, then the pages navigation
    // interactor, then the state graph.
    return newInstance(navigatorProvider.get(), navigationInteractorProvider.get(), appStatesGraphProvider.get());
  }

  /**
   * Holds the providers without resolving them.
   */
  public static PromoNavigationInteractor_Factory create(Provider<Navigator> navigatorProvider,
      Provider<PagesNavigationInteractor> navigationInteractorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    return new PromoNavigationInteractor_Factory(navigatorProvider, navigationInteractorProvider, appStatesGraphProvider);
  }

  public static PromoNavigationInteractor newInstance(Navigator navigator,
      PagesNavigationInteractor navigationInteractor,
      AppStatesGraph appStatesGraph) {
    return new PromoNavigationInteractor(navigator, navigationInteractor, appStatesGraph);
  }
}
