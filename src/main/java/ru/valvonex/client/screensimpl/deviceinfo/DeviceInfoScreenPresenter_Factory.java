/*
 * Builds DeviceInfoScreenPresenter objects for Dagger by holding one javax.inject Provider per
 * presenter dependency and asking each provider for a value only when get() runs. The constructor
 * just stores the seven providers and resolves none of them. So creating the factory never creates
 * the screen result provider, navigator, error handler, interactors or string wrapper. That work
 * happens on each presenter request.
 */
package ru.valvonex.client.screensimpl.deviceinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.DeviceInfoProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.deviceinfo.interactor.DeviceInfoRocketInteractor;
import ru.valvonex.client.screensimpl.deviceinfo.interactor.SpeedtestInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DeviceInfoScreenPresenter_Factory implements Factory<DeviceInfoScreenPresenter> {
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<DeviceInfoProvider> mDeviceInfoProvider;

  public final Provider<DeviceInfoRocketInteractor> mRocketInteractorProvider;

  public final Provider<SpeedtestInteractor> mSpeedtestInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Stores the providers exactly as given, with no null checks; a null provider shows up only as a
   * NullPointerException the first time get() runs.
   */
  public DeviceInfoScreenPresenter_Factory(
      Provider<ScreenResultProvider> screenResultProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<DeviceInfoProvider> mDeviceInfoProvider,
      Provider<DeviceInfoRocketInteractor> mRocketInteractorProvider,
      Provider<SpeedtestInteractor> mSpeedtestInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.screenResultProvider = screenResultProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mSpeedtestInteractorProvider = mSpeedtestInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public DeviceInfoScreenPresenter get() {
    // Each call constructs a new presenter and asks every provider in field order. Arguments are
    // positional, so this order must match the presenter constructor's parameter list. Whether two
    // presenters share an interactor depends on each provider's own binding.
    return new DeviceInfoScreenPresenter(
        screenResultProvider.get(),
        navigatorProvider.get(),
        presenterErrorHandlerProvider.get(),
        mDeviceInfoProvider.get(),
        mRocketInteractorProvider.get(),
        mSpeedtestInteractorProvider.get(),
        stringsProvider.get());
  }
}
