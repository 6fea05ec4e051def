/*
 * Dagger factory for UiKitNavigationViewController, wired from ten providers. They cover the
 * content view, navigation, the activity lifecycle, the user and notification controllers, Rocket,
 * the alive runner, the app state graph, string resources and the VPN notification controller. The
 * constructor only stores the providers, and nothing is requested from them until get(). Each
 * get() reads every provider once, in the constructor's parameter order, and hands the values to
 * newInstance, so repeated calls build separate controllers.
 */
package ru.valvonex.client.activity;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.VpnNotificationController;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UiKitNavigationViewController_Factory implements Factory<UiKitNavigationViewController> {
  public final Provider<View> contentViewProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Feeds the lifecycleProvider parameter of newInstance and the controller's constructor; the
   * names differ but the position matches.
   */
  public final Provider<ActivityCallbacksProvider> activityLifecycleProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<NotificationsController> notificationsControllerProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public final Provider<VpnNotificationController> vpnNotificationControllerProvider;

  /**
   * Arguments are matched by position here, in get() and in newInstance. Adding or removing a
   * dependency therefore means changing all three places in the same order.
   */
  public UiKitNavigationViewController_Factory(Provider<View> contentViewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ActivityCallbacksProvider> activityLifecycleProvider,
      Provider<UserController> userControllerProvider,
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<Rocket> rocketProvider, Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<VpnNotificationController> vpnNotificationControllerProvider) {
    this.contentViewProvider = contentViewProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.userControllerProvider = userControllerProvider;
    this.notificationsControllerProvider = notificationsControllerProvider;
    this.rocketProvider = rocketProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.vpnNotificationControllerProvider = vpnNotificationControllerProvider;
  }

  @Override
  public UiKitNavigationViewController get() {
    // Providers are read left to right, so if one throws, the providers after it are not asked and
    // no controller is made.
    return newInstance(contentViewProvider.get(), navigatorProvider.get(), activityLifecycleProvider.get(), userControllerProvider.get(), notificationsControllerProvider.get(), rocketProvider.get(), aliveRunnerProvider.get(), appStatesGraphProvider.get(), stringResourceWrapperProvider.get(), vpnNotificationControllerProvider.get());
  }

  public static UiKitNavigationViewController newInstance(View contentView, Navigator navigator,
      ActivityCallbacksProvider lifecycleProvider, UserController userController,
      NotificationsController notificationsController, Rocket rocket, AliveRunner aliveRunner,
      AppStatesGraph appStatesGraph, StringResourceWrapper stringResourceWrapper,
      VpnNotificationController vpnNotificationController) {
    // Passes the ten values straight to the controller's constructor in the order given.
    return new UiKitNavigationViewController(contentView, navigator, lifecycleProvider, userController, notificationsController, rocket, aliveRunner, appStatesGraph, stringResourceWrapper, vpnNotificationController);
  }
}
