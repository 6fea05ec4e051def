/*
 * Creates a VersionInfoProviderRunner for Dagger from an alive runner, the app state graph and an
 * app version reader. The providers are stored at construction and resolved only inside get().
 * Every get() builds a new runner and keeps no reference to it.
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
public final class VersionInfoProviderRunner_Factory implements Factory {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<AppVersionReader> appVersionReaderProvider;

  public VersionInfoProviderRunner_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<AppVersionReader> appVersionReaderProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.appVersionReaderProvider = appVersionReaderProvider;
  }

  @Override
  public final Object get() {
    // Arguments follow the constructor's order: alive runner, state graph, version reader.
    return new VersionInfoProviderRunner(aliveRunnerProvider.get(), appStatesGraphProvider.get(), appVersionReaderProvider.get());
  }
}
