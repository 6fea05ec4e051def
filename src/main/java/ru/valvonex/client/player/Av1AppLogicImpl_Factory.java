/*
 * Builds Av1AppLogicImpl instances for Dagger from four providers. create stores them, and each
 * get() asks every provider for a value. It then passes the four values to the constructor in this
 * fixed order: preferences manager, alive runner, app states graph, version runner.
 */
package ru.valvonex.client.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.preference.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Av1AppLogicImpl_Factory implements Factory<Av1AppLogicImpl> {
  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<VersionInfoProvider.Runner> versionRunnerProvider;

  private Av1AppLogicImpl_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<VersionInfoProvider.Runner> versionRunnerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.versionRunnerProvider = versionRunnerProvider;
  }

  @Override
  public Av1AppLogicImpl get() {
    // Nothing is cached here, so every call constructs a new Av1AppLogicImpl and calls get() on
    // all four providers again. Whether those providers hand back shared or fresh objects depends
    // on how they were built.
    return new Av1AppLogicImpl(preferencesManagerProvider.get(), aliveRunnerProvider.get(), appStatesGraphProvider.get(), versionRunnerProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only way to obtain a factory. It only
   * stores the providers and resolves none of them until get() runs.
   */
  public static Av1AppLogicImpl_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<VersionInfoProvider.Runner> versionRunnerProvider) {
    return new Av1AppLogicImpl_Factory(preferencesManagerProvider, aliveRunnerProvider, appStatesGraphProvider, versionRunnerProvider);
  }
}
