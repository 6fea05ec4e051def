/*
 * Dagger factory that builds the user refresh use case from three providers, one for each
 * constructor argument, passed in the constructor's order.
 */
package ru.valvonex.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Auth;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseAppUpdateUserAfterInitialized_Factory implements Factory<UseCaseAppUpdateUserAfterInitialized> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Auth> authProvider;

  /**
   * Stores the providers without calling them, so nothing is created before get().
   */
  public UseCaseAppUpdateUserAfterInitialized_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Auth> authProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.authProvider = authProvider;
  }

  @Override
  public UseCaseAppUpdateUserAfterInitialized get() {
    // Each call asks every provider again and returns a new instance; no caching for the singleton
    // scope happens here.
    return new UseCaseAppUpdateUserAfterInitialized(aliveRunnerProvider.get(), appStatesGraphProvider.get(), authProvider.get());
  }
}
