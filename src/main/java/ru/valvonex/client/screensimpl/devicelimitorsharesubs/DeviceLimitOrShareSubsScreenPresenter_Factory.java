/*
 * Dagger-generated factory for DeviceLimitOrShareSubsScreenPresenter that holds one provider per
 * constructor argument, eight in all. They cover the screen's Rocket interactor, the device and
 * subscription controllers, the app state graph, screen results, navigation, strings and error
 * handling. Building the factory resolves nothing, and get() resolves every provider and hands the
 * results to a new presenter.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserDevicesController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DeviceLimitOrShareSubsScreenPresenter_Factory implements Factory<DeviceLimitOrShareSubsScreenPresenter> {
  /**
   * The provider fields follow the order of the presenter constructor's parameters, and get()
   * forwards them by position in that same order.
   */
  public final Provider<DeviceLimitOrShareSubsRocketInteractor> rocketInteractorProvider;

  public final Provider<UserDevicesController> devicesControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Only stores the providers and invokes none of them, so a dependency that cannot be resolved
   * fails at get(), not here.
   */
  public DeviceLimitOrShareSubsScreenPresenter_Factory(
      Provider<DeviceLimitOrShareSubsRocketInteractor> rocketInteractorProvider,
      Provider<UserDevicesController> devicesControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.devicesControllerProvider = devicesControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.screenResultProvider = screenResultProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public DeviceLimitOrShareSubsScreenPresenter get() {
    // Every call creates a new presenter, and Java evaluates the eight provider get() calls once
    // each, left to right, in the constructor's declared parameter order.
    return new DeviceLimitOrShareSubsScreenPresenter(rocketInteractorProvider.get(), devicesControllerProvider.get(), subscriptionControllerProvider.get(), appStatesGraphProvider.get(), screenResultProvider.get(), navigatorProvider.get(), stringsProvider.get(), presenterErrorHandlerProvider.get());
  }
}
