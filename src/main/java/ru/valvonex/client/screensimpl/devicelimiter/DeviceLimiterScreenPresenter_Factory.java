/*
 * Supplies DeviceLimiterScreenPresenter objects through Dagger's Factory interface. The
 * constructor stores eleven providers, and each get() draws one value from every provider in the
 * order they are declared. The presenter receives the rocket, navigation and logout interactors.
 * It also directly receives a Navigator, a StringResourceWrapper and a LoginRepository, which are
 * the same types the interactor factories in this package consume. Whether those values are shared
 * instances is decided by the providers, not by this factory.
 */
package ru.valvonex.client.screensimpl.devicelimiter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserDevicesControllerPivi;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterLogoutInteractor;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterNavigationInteractor;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterRocketInteractor;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceLimiterScreenPresenter_Factory implements Factory<DeviceLimiterScreenPresenter> {
  /**
   * Delivers the interactor that is built from strings and a Rocket by
   * DeviceLimiterRocketInteractor_Factory.
   */
  public final Provider<DeviceLimiterRocketInteractor> mRocketInteractorProvider;

  public final Provider<DeviceLimiterNavigationInteractor> mNavigationInteractorProvider;

  /**
   * Provides the device controller that the presenter uses alongside the subscription and login
   * dependencies.
   */
  public final Provider<UserDevicesControllerPivi> mDevicesControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Delivers the interactor that wraps a LoginRepository. A separate LoginRepository provider is
   * also passed straight to the presenter.
   */
  public final Provider<DeviceLimiterLogoutInteractor> mLogoutInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * The parameter order here must stay aligned with the argument order in get(). Each provider
   * lands in the field of the same name.
   */
  public DeviceLimiterScreenPresenter_Factory(
      Provider<DeviceLimiterRocketInteractor> mRocketInteractorProvider,
      Provider<DeviceLimiterNavigationInteractor> mNavigationInteractorProvider,
      Provider<UserDevicesControllerPivi> mDevicesControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<DeviceLimiterLogoutInteractor> mLogoutInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mDevicesControllerProvider = mDevicesControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.stringsProvider = stringsProvider;
    this.mLogoutInteractorProvider = mLogoutInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DeviceLimiterScreenPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in exactly the listed
    // order on every call, and a new presenter is produced each time. If any provider throws,
    // construction stops, the providers after it are never queried, and no presenter is returned.
    return new DeviceLimiterScreenPresenter(mRocketInteractorProvider.get(), mNavigationInteractorProvider.get(), mDevicesControllerProvider.get(), mSubscriptionControllerProvider.get(), mLoginRepositoryProvider.get(), mAppStatesGraphProvider.get(), stringsProvider.get(), mLogoutInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
