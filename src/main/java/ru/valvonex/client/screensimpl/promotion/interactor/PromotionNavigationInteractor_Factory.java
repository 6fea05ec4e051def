/*
 * Dagger factory for PromotionNavigationInteractor. It keeps a Navigator provider and an
 * AppStatesGraph provider, and each get() resolves both and constructs a new interactor.
 */
package ru.valvonex.client.screensimpl.promotion.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
public final class PromotionNavigationInteractor_Factory implements Factory<PromotionNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * Stores both providers without calling them, so nothing is resolved until get() runs.
   */
  public PromotionNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public PromotionNavigationInteractor get() {
    // Navigator is resolved before AppStatesGraph, and both go to newInstance. newInstance can
    // also be called directly when both objects are already at hand.
    return newInstance(navigatorProvider.get(), appStatesGraphProvider.get());
  }

  public static PromotionNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider, Provider<AppStatesGraph> appStatesGraphProvider) {
    return new PromotionNavigationInteractor_Factory(navigatorProvider, appStatesGraphProvider);
  }

  public static PromotionNavigationInteractor newInstance(Navigator navigator,
      AppStatesGraph appStatesGraph) {
    return new PromotionNavigationInteractor(navigator, appStatesGraph);
  }
}
