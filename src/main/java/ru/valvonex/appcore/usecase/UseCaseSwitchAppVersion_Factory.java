/*
 * Builds UseCaseSwitchAppVersion for Dagger from four providers: AliveRunner, the app states
 * graph, an ICache and an AppStarter. The factory only keeps them. get() pulls one value from each
 * in that order and hands all four to the use case's constructor.
 */
package ru.valvonex.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.appstart.AppStarter;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.tools.ICache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseSwitchAppVersion_Factory implements Factory<UseCaseSwitchAppVersion> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ICache> cacheProvider;

  public final Provider<AppStarter> appStarterProvider;

  public UseCaseSwitchAppVersion_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<ICache> cacheProvider,
      Provider<AppStarter> appStarterProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.cacheProvider = cacheProvider;
    this.appStarterProvider = appStarterProvider;
  }

  @Override
  public UseCaseSwitchAppVersion get() {
    // Each call produces a separate use case. If only one instance should exist, the caching has
    // to come from the Dagger binding around this factory, not from here.
    return new UseCaseSwitchAppVersion(aliveRunnerProvider.get(), appStatesGraphProvider.get(), cacheProvider.get(), appStarterProvider.get());
  }
}
