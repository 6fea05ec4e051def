/*
 * Creates UseCaseNoConnectionActions for Dagger from two stored providers, calling neither until
 * get() runs.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseNoConnectionActions_Factory implements Factory<UseCaseNoConnectionActions> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public UseCaseNoConnectionActions_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  /**
   * Each call builds a new instance, and because that constructor subscribes to connection events,
   * every call adds one more subscription to the AliveRunner's disposable container.
   */
  @Override
  public UseCaseNoConnectionActions get() {
    return new UseCaseNoConnectionActions(aliveRunnerProvider.get(), appStatesGraphProvider.get());
  }
}
