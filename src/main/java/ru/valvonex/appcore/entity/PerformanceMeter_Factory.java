/*
 * Dagger factory that builds a PerformanceMeter from an AliveRunner and a PreferencesManager. The
 * providers are stored unresolved, and each get() asks both for a value and returns a new meter.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerformanceMeter_Factory implements Factory<PerformanceMeter> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public PerformanceMeter_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public final PerformanceMeter get() {
    // The constructor takes the AliveRunner first and the PreferencesManager second; this call
    // must keep that order.
    return new PerformanceMeter(aliveRunnerProvider.get(), preferencesManagerProvider.get());
  }
}
