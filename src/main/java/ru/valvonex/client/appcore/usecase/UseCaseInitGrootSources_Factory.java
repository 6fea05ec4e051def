/*
 * Builds UseCaseInitGrootSources for Dagger. It holds one provider for each of the use case's four
 * constructor arguments and asks each provider for its value only when get() runs, never when the
 * factory itself is constructed.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseInitGrootSources_Factory implements Factory<UseCaseInitGrootSources> {
  // The providers are fixed at construction and never reassigned, so every get() draws from the
  // same four sources.
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<ActivityCallbacksProvider> callbacksProvider;

  public UseCaseInitGrootSources_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Rocket> rocketProvider,
      Provider<ActivityCallbacksProvider> callbacksProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.rocketProvider = rocketProvider;
    this.callbacksProvider = callbacksProvider;
  }

  // Every call makes a new UseCaseInitGrootSources, and that constructor subscribes its event
  // streams again, because the factory caches nothing itself.
  @Override
  public UseCaseInitGrootSources get() {
    return new UseCaseInitGrootSources(aliveRunnerProvider.get(), appStatesGraphProvider.get(), rocketProvider.get(), callbacksProvider.get());
  }
}
