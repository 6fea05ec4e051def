/*
 * Dagger factory for UseCaseApplyRestrictions. It keeps an AliveRunner provider and an
 * AppStatesGraph provider, and on every get() it resolves both and constructs a new use case from
 * them.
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
public final class UseCaseApplyRestrictions_Factory implements Factory<UseCaseApplyRestrictions> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public UseCaseApplyRestrictions_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public final UseCaseApplyRestrictions get() {
    // No instance is kept, so each call returns a distinct use case object, with the AliveRunner
    // passed first and the graph second.
    return new UseCaseApplyRestrictions(aliveRunnerProvider.get(), appStatesGraphProvider.get());
  }
}
