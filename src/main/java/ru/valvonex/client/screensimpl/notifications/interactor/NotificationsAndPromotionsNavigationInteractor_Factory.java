/*
 * Dagger factory that builds NotificationsAndPromotionsNavigationInteractor from two providers.
 * Each get() call pulls a Navigator and an AppStatesGraph from the held providers and passes them
 * through newInstance, so every call constructs a new interactor around whatever instances the
 * providers return.
 */
package ru.valvonex.client.screensimpl.notifications.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
public final class NotificationsAndPromotionsNavigationInteractor_Factory implements Factory<NotificationsAndPromotionsNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public NotificationsAndPromotionsNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public NotificationsAndPromotionsNavigationInteractor get() {
    // Provider values are passed in constructor order, navigator first and states graph second.
    return newInstance(navigatorProvider.get(), appStatesGraphProvider.get());
  }

  /**
   * Static entry point a component can use to wire the two providers without calling the
   * constructor itself.
   */
  public static NotificationsAndPromotionsNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider, Provider<AppStatesGraph> appStatesGraphProvider) {
    return new NotificationsAndPromotionsNavigationInteractor_Factory(navigatorProvider, appStatesGraphProvider);
  }

  /**
   * Builds the interactor from ready values, with no providers involved.
   */
  public static NotificationsAndPromotionsNavigationInteractor newInstance(Navigator navigator,
      AppStatesGraph appStatesGraph) {
    return new NotificationsAndPromotionsNavigationInteractor(navigator, appStatesGraph);
  }
}
