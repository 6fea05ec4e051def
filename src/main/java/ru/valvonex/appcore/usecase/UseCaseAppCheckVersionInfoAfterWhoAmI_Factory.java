/*
 * Dagger factory that builds the version-info use case from nine providers. get() resolves every
 * provider in constructor-parameter order and passes the values to newInstance, which calls the
 * injected constructor. create builds the factory from the same nine providers. Building an
 * instance has side effects, because the constructor subscribes to state-graph streams, so how
 * often get() is called matters.
 */
package ru.valvonex.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.appstart.AppStarter;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.models.user.ICurrentUserProvider;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseAppCheckVersionInfoAfterWhoAmI_Factory implements Factory<UseCaseAppCheckVersionInfoAfterWhoAmI> {
  // The alive runner supplied here receives the use case's subscriptions, so its disposable
  // decides how long they last.
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ICache> cacheProvider;

  public final Provider<AppStarter> appStarterProvider;

  // The activity is passed on and used by the use case to check Widevine support when it builds
  // player settings.
  public final Provider<Activity> activityProvider;

  public final Provider<ICurrentUserProvider> userControllerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public UseCaseAppCheckVersionInfoAfterWhoAmI_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<ICache> cacheProvider,
      Provider<AppStarter> appStarterProvider, Provider<Activity> activityProvider,
      Provider<ICurrentUserProvider> userControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.cacheProvider = cacheProvider;
    this.appStarterProvider = appStarterProvider;
    this.activityProvider = activityProvider;
    this.userControllerProvider = userControllerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public UseCaseAppCheckVersionInfoAfterWhoAmI get() {
    // Every call builds a new use case, and each new one adds two more subscriptions to the alive
    // runner's disposable. Calling get() twice therefore doubles the reactions to every stored or
    // started version-info event. Nothing in this factory caches the instance, so any singleton
    // sharing has to come from outside it.
    return newInstance(aliveRunnerProvider.get(), appStatesGraphProvider.get(), cacheProvider.get(), appStarterProvider.get(), activityProvider.get(), userControllerProvider.get(), appBuildConfigurationProvider.get(), preferencesManagerProvider.get(), deviceIdProvider.get());
  }

  public static UseCaseAppCheckVersionInfoAfterWhoAmI_Factory create(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<ICache> cacheProvider,
      Provider<AppStarter> appStarterProvider, Provider<Activity> activityProvider,
      Provider<ICurrentUserProvider> userControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    return new UseCaseAppCheckVersionInfoAfterWhoAmI_Factory(aliveRunnerProvider, appStatesGraphProvider, cacheProvider, appStarterProvider, activityProvider, userControllerProvider, appBuildConfigurationProvider, preferencesManagerProvider, deviceIdProvider);
  }

  // Takes ready values and bypasses the providers entirely. The parameter order must stay in step
  // with the use case constructor, which has nine parameters here.
  public static UseCaseAppCheckVersionInfoAfterWhoAmI newInstance(AliveRunner aliveRunner,
      AppStatesGraph appStatesGraph, ICache cache, AppStarter appStarter, Activity activity,
      ICurrentUserProvider userController, AppBuildConfiguration appBuildConfiguration,
      PreferencesManager preferencesManager, DeviceIdProvider deviceIdProvider) {
    // Constructing here runs the subscriptions immediately, so the alive runner and state graph
    // must already be usable.
    return new UseCaseAppCheckVersionInfoAfterWhoAmI(aliveRunner, appStatesGraph, cache, appStarter, activity, userController, appBuildConfiguration, preferencesManager, deviceIdProvider);
  }
}
