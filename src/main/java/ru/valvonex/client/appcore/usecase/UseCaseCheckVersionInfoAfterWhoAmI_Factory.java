/*
 * Builds UseCaseCheckVersionInfoAfterWhoAmI objects from thirteen injected providers, one for each
 * constructor argument of that use case. The constructor is private, so the static create method
 * is the only way to get a factory, and it stores the providers untouched. Nothing is resolved
 * until get() runs. Each get() call asks every provider for a value and passes the results
 * straight into a new use case, so the factory holds no instance of its own and keeps no state
 * beyond the providers.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.data.CoreDataDao;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.initializer.AppKeysInitializer;
import ru.valvonex.appcore.version.VersionInfoProviderRepository;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.models.user.CurrentUserProvider;
import ru.valvonex.preference.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseCheckVersionInfoAfterWhoAmI_Factory implements Factory<UseCaseCheckVersionInfoAfterWhoAmI> {
  /**
   * The thirteen provider fields are public and final and are set once in the constructor. Their
   * declaration order matches the argument order of the constructor, create and get, and that
   * order in turn has to match the use case's own constructor.
   */
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<CoreDataDao> coreDataDaoProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<AppKeysInitializer> appKeysInitializerProvider;

  public final Provider<Activity> activityProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<ContentDownloader> contentDownloaderProvider;

  /**
   * This field lacks the Provider suffix the other fields carry, but it still holds a Provider of
   * DeviceIdProvider, and get() reads it in the same way.
   */
  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Despite its name, this field holds a Provider of CurrentUserProvider, and get() passes its
   * value as the twelfth argument.
   */
  public final Provider<CurrentUserProvider> userControllerProvider;

  public final Provider<VersionInfoProviderRepository> versionInfoProviderRepositoryProvider;

  /**
   * The constructor only copies references, so a null provider is accepted here and fails with a
   * NullPointerException only once get() dereferences it.
   */
  private UseCaseCheckVersionInfoAfterWhoAmI_Factory(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<CoreDataDao> coreDataDaoProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<AppKeysInitializer> appKeysInitializerProvider,
      Provider<Activity> activityProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<ContentDownloader> contentDownloaderProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CurrentUserProvider> userControllerProvider,
      Provider<VersionInfoProviderRepository> versionInfoProviderRepositoryProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.coreDataDaoProvider = coreDataDaoProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.appKeysInitializerProvider = appKeysInitializerProvider;
    this.activityProvider = activityProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.contentDownloaderProvider = contentDownloaderProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userControllerProvider = userControllerProvider;
    this.versionInfoProviderRepositoryProvider = versionInfoProviderRepositoryProvider;
  }

  @Override
  public UseCaseCheckVersionInfoAfterWhoAmI get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // aliveRunner first to versionInfoProviderRepository last. A provider that throws stops the
    // later ones from being asked, and no use case is built. The Activity passed in is whichever
    // one activityProvider returns at this call, not one fixed when the factory was created.
    return new UseCaseCheckVersionInfoAfterWhoAmI(
        aliveRunnerProvider.get(),
        coreDataDaoProvider.get(),
        appStatesGraphProvider.get(),
        navigatorProvider.get(),
        connectionControllerProvider.get(),
        appKeysInitializerProvider.get(),
        activityProvider.get(),
        appBuildConfigurationProvider.get(),
        contentDownloaderProvider.get(),
        deviceIdProvider.get(),
        preferencesManagerProvider.get(),
        userControllerProvider.get(),
        versionInfoProviderRepositoryProvider.get());
  }

  /**
   * Each call wraps the given providers in a new factory, so two create calls with the same
   * providers give two distinct factories that still share those providers.
   */
  public static UseCaseCheckVersionInfoAfterWhoAmI_Factory create(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<CoreDataDao> coreDataDaoProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<AppKeysInitializer> appKeysInitializerProvider,
      Provider<Activity> activityProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<ContentDownloader> contentDownloaderProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CurrentUserProvider> userControllerProvider,
      Provider<VersionInfoProviderRepository> versionInfoProviderRepositoryProvider) {
    return new UseCaseCheckVersionInfoAfterWhoAmI_Factory(
        aliveRunnerProvider,
        coreDataDaoProvider,
        appStatesGraphProvider,
        navigatorProvider,
        connectionControllerProvider,
        appKeysInitializerProvider,
        activityProvider,
        appBuildConfigurationProvider,
        contentDownloaderProvider,
        deviceIdProvider,
        preferencesManagerProvider,
        userControllerProvider,
        versionInfoProviderRepositoryProvider);
  }
}
