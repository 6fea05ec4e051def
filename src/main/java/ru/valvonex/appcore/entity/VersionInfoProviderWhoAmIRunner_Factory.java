/*
 * Creates a VersionInfoProviderWhoAmIRunner for Dagger from an alive runner and the app state
 * graph. Both providers stay unresolved until get(), which takes one value from each and returns a
 * new runner on every call.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VersionInfoProviderWhoAmIRunner_Factory implements Factory {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public VersionInfoProviderWhoAmIRunner_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public final Object get() {
    // Alive runner first, state graph second, as the constructor expects.
    return new VersionInfoProviderWhoAmIRunner(aliveRunnerProvider.get(), appStatesGraphProvider.get());
  }
}
