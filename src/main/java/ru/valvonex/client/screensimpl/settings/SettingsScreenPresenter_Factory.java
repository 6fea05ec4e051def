/*
 * Supplies SettingsScreenPresenter instances from fourteen providers that it records at
 * construction and resolves only when get() runs. Because resolution is deferred, the objects
 * behind the providers are looked up each time a presenter is requested, not when the factory
 * itself is built.
 */
package ru.valvonex.client.screensimpl.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AppIconController;
import ru.valvonex.appcore.entity.DeviceSettingsProviderFlow;
import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.screensimpl.settings.interactor.SettingsNavigationInteractor;
import ru.valvonex.client.screensimpl.settings.interactor.SettingsRocketInteractor;
import ru.valvonex.modelrepository.flow.ProfilesRepository;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsScreenPresenter_Factory implements Factory<SettingsScreenPresenter> {
  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * The same Navigator type is also the only input of SettingsNavigationInteractor_Factory, so the
   * presenter can take navigation both directly and through that interactor.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<AppIconController> mAppIconControllerProvider;

  /**
   * SettingsRocketInteractor_Factory in this document produces this type from a Rocket and a
   * StringResourceWrapper.
   */
  public final Provider<SettingsRocketInteractor> mSettingsRocketInteractorProvider;

  public final Provider<ContentDownloader> mContentDownloaderProvider;

  public final Provider<DeviceSettingsProviderFlow> mDeviceSettingsProvider;

  public final Provider<DownloadsSettingsProvider> mDownloadsSettingsProvider;

  /**
   * StringResourceWrapper is requested here and again by SettingsRocketInteractor_Factory, so
   * strings reach the presenter both directly and through its rocket interactor.
   */
  public final Provider<StringResourceWrapper> mStringResourcesProvider;

  /**
   * SettingsNavigationInteractor_Factory in this document builds this type from a single
   * Navigator.
   */
  public final Provider<SettingsNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<ProfilesRepository> mProfilesRepositoryProvider;

  /**
   * Stores each provider unchanged and without null checks, so a null provider only shows up as a
   * NullPointerException when get() dereferences it. Parameter order mirrors the presenter's
   * constructor arguments.
   */
  public SettingsScreenPresenter_Factory(Provider<ScreenResultProvider> screenResultProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<AppIconController> mAppIconControllerProvider,
      Provider<SettingsRocketInteractor> mSettingsRocketInteractorProvider,
      Provider<ContentDownloader> mContentDownloaderProvider,
      Provider<DeviceSettingsProviderFlow> mDeviceSettingsProvider,
      Provider<DownloadsSettingsProvider> mDownloadsSettingsProvider,
      Provider<StringResourceWrapper> mStringResourcesProvider,
      Provider<SettingsNavigationInteractor> mNavigationInteractorProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ProfilesRepository> mProfilesRepositoryProvider) {
    this.screenResultProvider = screenResultProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mAppIconControllerProvider = mAppIconControllerProvider;
    this.mSettingsRocketInteractorProvider = mSettingsRocketInteractorProvider;
    this.mContentDownloaderProvider = mContentDownloaderProvider;
    this.mDeviceSettingsProvider = mDeviceSettingsProvider;
    this.mDownloadsSettingsProvider = mDownloadsSettingsProvider;
    this.mStringResourcesProvider = mStringResourcesProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mProfilesRepositoryProvider = mProfilesRepositoryProvider;
  }

  @Override
  public SettingsScreenPresenter get() {
    // Java evaluates these arguments left to right, so providers are invoked in field order, from
    // screenResultProvider to mProfilesRepositoryProvider. Each call yields a new
    // SettingsScreenPresenter, while whether the injected dependencies are shared or new is
    // decided by the providers themselves.
    return new SettingsScreenPresenter(screenResultProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get(), mAppIconControllerProvider.get(), mSettingsRocketInteractorProvider.get(), mContentDownloaderProvider.get(), mDeviceSettingsProvider.get(), mDownloadsSettingsProvider.get(), mStringResourcesProvider.get(), mNavigationInteractorProvider.get(), mPreferencesManagerProvider.get(), mAppBuildConfigurationProvider.get(), mUserControllerProvider.get(), mProfilesRepositoryProvider.get());
  }
}
