/*
 * Creates UseCaseShowSuperVpk for Dagger by resolving seven stored providers at get() time and
 * passing the results to the use case constructor. The dependencies cover the alive runner, app
 * state events, super VPK control, navigation, A/B tests, version information and screen results.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseShowSuperVpk_Factory implements Factory<UseCaseShowSuperVpk> {
  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<SuperVpkController> mSuperVpkControllerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  /**
   * Despite its name, this field holds a Provider of VersionInfoProvider.Runner. Calling get() on
   * it yields the Runner, not a VersionInfoProvider.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  /**
   * This is also a Provider wrapper despite its name. Its get() returns the ScreenResultProvider,
   * which is passed as the last constructor argument.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public UseCaseShowSuperVpk_Factory(Provider<AliveRunner> mAliveRunnerProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<SuperVpkController> mSuperVpkControllerProvider,
      Provider<Navigator> mNavigatorProvider, Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mSuperVpkControllerProvider = mSuperVpkControllerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public UseCaseShowSuperVpk get() {
    // Providers are called in declaration order, once per call, and a new use case is built every
    // time.
    return new UseCaseShowSuperVpk(mAliveRunnerProvider.get(), mAppStatesGraphProvider.get(), mSuperVpkControllerProvider.get(), mNavigatorProvider.get(), mAbTestsManagerProvider.get(), versionInfoProvider.get(), screenResultProvider.get());
  }
}
