/*
 * Dagger factory that builds a UseCaseAppCheckVersionInfoAfterWhoAmI from eleven injected
 * dependencies. The constructor only stores one Provider per dependency. Nothing is resolved until
 * get() runs; then each provider is asked for its value and the results go straight to the use
 * case constructor. The factory keeps no instance of its own, so every get() call constructs a new
 * use case. Whether the dependencies themselves are shared depends on how the supplied providers
 * are scoped.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.appstart.AppStarter;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.models.user.ICurrentUserProvider;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseAppCheckVersionInfoAfterWhoAmI_Factory implements Factory<UseCaseAppCheckVersionInfoAfterWhoAmI> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<ICache> cacheProvider;

  public final Provider<AppStarter> appStarterProvider;

  public final Provider<Activity> activityProvider;

  /**
   * Supplies the ICurrentUserProvider that the use case receives as its eighth constructor
   * argument.
   */
  public final Provider<ICurrentUserProvider> userControllerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  /**
   * Only stores the providers and calls none of them. Dependencies such as the Activity are
   * fetched later, when get() runs, and a failing provider fails only then.
   */
  public UseCaseAppCheckVersionInfoAfterWhoAmI_Factory(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<ICache> cacheProvider,
      Provider<AppStarter> appStarterProvider,
      Provider<Activity> activityProvider,
      Provider<ICurrentUserProvider> userControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.cacheProvider = cacheProvider;
    this.appStarterProvider = appStarterProvider;
    this.activityProvider = activityProvider;
    this.userControllerProvider = userControllerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public final UseCaseAppCheckVersionInfoAfterWhoAmI get() {
    // Arguments are passed by position in the use case constructor's order. Providers are
    // evaluated left to right, each exactly once per call, so every new use case gets freshly
    // requested values.
    return new UseCaseAppCheckVersionInfoAfterWhoAmI(aliveRunnerProvider.get(), appStatesGraphProvider.get(), navigatorProvider.get(), connectionControllerProvider.get(), cacheProvider.get(), appStarterProvider.get(), activityProvider.get(), userControllerProvider.get(), appBuildConfigurationProvider.get(), preferencesManagerProvider.get(), deviceIdProvider.get());
  }
}
