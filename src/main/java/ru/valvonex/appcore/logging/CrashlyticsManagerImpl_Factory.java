/*
 * Constructs CrashlyticsManagerImpl for Dagger from a runner, the app state graph and a Rocket
 * instance. The three providers stay unresolved until get, which fetches one value from each and
 * passes them to the constructor in that order, returning a new manager on every call; the
 * @Singleton binding in CrashlyticsManagerModule relies on the component caching that result.
 */
package ru.valvonex.appcore.logging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CrashlyticsManagerImpl_Factory implements Factory<CrashlyticsManagerImpl> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Rocket> rocketProvider;

  private CrashlyticsManagerImpl_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Rocket> rocketProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public CrashlyticsManagerImpl get() {
    return new CrashlyticsManagerImpl(aliveRunnerProvider.get(), appStatesGraphProvider.get(), rocketProvider.get());
  }

  /**
   * The only way to obtain this factory, since the constructor is private.
   */
  public static CrashlyticsManagerImpl_Factory create(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Rocket> rocketProvider) {
    return new CrashlyticsManagerImpl_Factory(aliveRunnerProvider, appStatesGraphProvider, rocketProvider);
  }
}
