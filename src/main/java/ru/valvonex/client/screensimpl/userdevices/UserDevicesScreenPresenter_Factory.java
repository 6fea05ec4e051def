/*
 * Produces UserDevicesScreenPresenter instances from eleven dependencies, among them the
 * user-devices rocket and navigation interactors, a UserDevicesController, a LoginRepository and
 * Android Resources. The constructor only stores each Provider in a public final field. Later,
 * get() resolves all of them in declaration order and hands the results positionally to the
 * presenter constructor. Nothing is cached here, so every get() call returns a distinct presenter,
 * while whether the dependencies inside it are shared depends on the providers passed in.
 */
package ru.valvonex.client.screensimpl.userdevices;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserDevicesController;
import ru.valvonex.client.appcore.entity.AdjustResizeController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor;
import ru.valvonex.client.screensimpl.userdevices.interactor.UserDevicesNavigationInteractor;
import ru.valvonex.client.screensimpl.userdevices.interactor.UserDevicesRocketInteractor;
import ru.valvonex.modelrepository.rx.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDevicesScreenPresenter_Factory implements Factory<UserDevicesScreenPresenter> {
  public final Provider<UserDevicesRocketInteractor> mRocketInteractorProvider;

  public final Provider<UserDevicesNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<UserDevicesController> mDevicesControllerProvider;

  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public final Provider<AdjustResizeController> mAdjustResizeControllerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  /**
   * Supplies the plain android.content.res.Resources, unlike TvPlusScreenPresenter_Factory, which
   * takes a ResourcesWrapper instead.
   */
  public final Provider<Resources> mResourcesProvider;

  public final Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Holding providers rather than values defers every lookup to get(), so constructing this
   * factory creates none of the dependencies.
   */
  public UserDevicesScreenPresenter_Factory(
      Provider<UserDevicesRocketInteractor> mRocketInteractorProvider,
      Provider<UserDevicesNavigationInteractor> mNavigationInteractorProvider,
      Provider<UserDevicesController> mDevicesControllerProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<AdjustResizeController> mAdjustResizeControllerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<Resources> mResourcesProvider,
      Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    // No null checks are made, so a missing provider only surfaces as a NullPointerException on
    // the first get().
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mDevicesControllerProvider = mDevicesControllerProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mAdjustResizeControllerProvider = mAdjustResizeControllerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.turkDiziStateInteractorProvider = turkDiziStateInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UserDevicesScreenPresenter get() {
    // The eleven get() calls run left to right, starting with the rocket interactor provider and
    // ending with the navigator provider. If one throws, the exception propagates and no presenter
    // is returned.
    return new UserDevicesScreenPresenter(mRocketInteractorProvider.get(), mNavigationInteractorProvider.get(), mDevicesControllerProvider.get(), mLoginRepositoryProvider.get(), mAdjustResizeControllerProvider.get(), mAppBuildConfigurationProvider.get(), mResourcesProvider.get(), turkDiziStateInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
