/*
 * Dagger factory for UseCaseApplyAbTests. It holds nine providers, one per constructor parameter,
 * and on each get() resolves all of them and builds a new use case. Nothing is cached here, so two
 * get() calls yield two separate use cases, which share dependencies only if the providers return
 * shared objects. The Context, the AbTestsManager and the two runner types are resolved at get()
 * time, not when the factory is created.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.appstart.AppStarter;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.VersionInfoProviderRunner;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.IAppVersionReader;
import ru.valvonex.tools.ICache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseApplyAbTests_Factory implements Factory<UseCaseApplyAbTests> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<ICache> mCacheProvider;

  public final Provider<AppStarter> mAppStarterProvider;

  public final Provider<Context> mContextProvider;

  public final Provider<IAppVersionReader> appVersionReaderProvider;

  /**
   * Supplies the WhoAmIRunner type nested in VersionInfoProvider, passed as the eighth argument.
   * The separate VersionInfoProviderRunner goes ninth.
   */
  public final Provider<VersionInfoProvider.WhoAmIRunner> whoAmIRunnerProvider;

  public final Provider<VersionInfoProviderRunner> mVersionInfoProviderRunnerProvider;

  public UseCaseApplyAbTests_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider, Provider<ICache> mCacheProvider,
      Provider<AppStarter> mAppStarterProvider, Provider<Context> mContextProvider,
      Provider<IAppVersionReader> appVersionReaderProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> whoAmIRunnerProvider,
      Provider<VersionInfoProviderRunner> mVersionInfoProviderRunnerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.mCacheProvider = mCacheProvider;
    this.mAppStarterProvider = mAppStarterProvider;
    this.mContextProvider = mContextProvider;
    this.appVersionReaderProvider = appVersionReaderProvider;
    this.whoAmIRunnerProvider = whoAmIRunnerProvider;
    this.mVersionInfoProviderRunnerProvider = mVersionInfoProviderRunnerProvider;
  }

  @Override
  public final UseCaseApplyAbTests get() {
    // Evaluates the providers left to right, each once, and passes the values in the use case
    // constructor's parameter order.
    return new UseCaseApplyAbTests(aliveRunnerProvider.get(), mAppStatesGraphProvider.get(), mAbTestsManagerProvider.get(), mCacheProvider.get(), mAppStarterProvider.get(), mContextProvider.get(), appVersionReaderProvider.get(), whoAmIRunnerProvider.get(), mVersionInfoProviderRunnerProvider.get());
  }
}
