/*
 * Dagger factory that builds UseCaseShowMtsOnboardingOnStart from eight injected dependencies. The
 * constructor or create stores one Provider per dependency. get resolves every provider at call
 * time and passes the values to newInstance, which calls the use case constructor in a fixed
 * argument order. Nothing is cached here, so each get call produces a new use case and asks each
 * provider again.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseShowMtsOnboardingOnStart_Factory implements Factory<UseCaseShowMtsOnboardingOnStart> {
  // Providers are held rather than values, so each dependency is looked up only when get runs, not
  // when the factory is built.
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<TimeProvider> timeProvider;

  public final Provider<Auth> authProvider;

  // Parameters are stored unchanged with no null check, so a null provider surfaces only as a
  // NullPointerException inside get.
  public UseCaseShowMtsOnboardingOnStart_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TimeProvider> timeProvider, Provider<Auth> authProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.versionProvider = versionProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.timeProvider = timeProvider;
    this.authProvider = authProvider;
  }

  @Override
  public UseCaseShowMtsOnboardingOnStart get() {
    // Providers are resolved left to right in constructor parameter order, so any side effect of
    // one provider's get happens before the next one's.
    return newInstance(aliveRunnerProvider.get(), appStatesGraphProvider.get(), navigatorProvider.get(), versionProvider.get(), deviceIdProvider.get(), preferencesManagerProvider.get(), timeProvider.get(), authProvider.get());
  }

  // Static entry point for obtaining a factory; it does the same as calling the constructor with
  // the same eight providers.
  public static UseCaseShowMtsOnboardingOnStart_Factory create(
      Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TimeProvider> timeProvider, Provider<Auth> authProvider) {
    return new UseCaseShowMtsOnboardingOnStart_Factory(aliveRunnerProvider, appStatesGraphProvider, navigatorProvider, versionProvider, deviceIdProvider, preferencesManagerProvider, timeProvider, authProvider);
  }

  // Builds the use case directly from already resolved values and skips the providers; get
  // delegates here, so both paths create instances the same way.
  public static UseCaseShowMtsOnboardingOnStart newInstance(AliveRunner aliveRunner,
      AppStatesGraph appStatesGraph, Navigator navigator, VersionInfoProvider.Runner version,
      DeviceIdProvider deviceIdProvider, PreferencesManager preferencesManager,
      TimeProvider timeProvider, Auth auth) {
    return new UseCaseShowMtsOnboardingOnStart(aliveRunner, appStatesGraph, navigator, version, deviceIdProvider, preferencesManager, timeProvider, auth);
  }
}
