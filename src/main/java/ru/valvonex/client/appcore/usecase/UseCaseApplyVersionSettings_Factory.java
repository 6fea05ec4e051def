/*
 * Dagger factory for UseCaseApplyVersionSettings. It stores the AliveRunner and AppStatesGraph
 * providers and builds a fresh use case from their current values on each get().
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
public final class UseCaseApplyVersionSettings_Factory implements Factory<UseCaseApplyVersionSettings> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public UseCaseApplyVersionSettings_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public final UseCaseApplyVersionSettings get() {
    // Both providers are called once per call and in this order. Repeated calls give separate use
    // case instances, since nothing is cached.
    return new UseCaseApplyVersionSettings(aliveRunnerProvider.get(), appStatesGraphProvider.get());
  }
}
