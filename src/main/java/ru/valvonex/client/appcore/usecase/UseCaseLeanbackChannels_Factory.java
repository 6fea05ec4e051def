/*
 * Dagger factory for UseCaseLeanbackChannels that holds providers for its AliveRunner,
 * AppStatesGraph and Context. Building the use case starts its event subscription at once, because
 * the constructor subscribes.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseLeanbackChannels_Factory implements Factory<UseCaseLeanbackChannels> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Context> contextProvider;

  public UseCaseLeanbackChannels_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Context> contextProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UseCaseLeanbackChannels get() {
    return new UseCaseLeanbackChannels(aliveRunnerProvider.get(), appStatesGraphProvider.get(), contextProvider.get());
  }
}
