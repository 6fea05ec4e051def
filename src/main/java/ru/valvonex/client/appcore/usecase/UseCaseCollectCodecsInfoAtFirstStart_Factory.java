/*
 * Creates UseCaseCollectCodecsInfoAtFirstStart objects on demand from four providers: an
 * AliveRunner, an AppStatesGraph, a PreferencesManager and a Rocket. The private constructor only
 * stores the providers given to create. The values are fetched lazily at each get() call, so
 * building the factory touches none of those dependencies.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.preference.PreferencesManager;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseCollectCodecsInfoAtFirstStart_Factory
    implements Factory<UseCaseCollectCodecsInfoAtFirstStart> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<Rocket> rocketProvider;

  /**
   * No argument checks are made, so a null provider goes unnoticed until get() calls it and throws
   * a NullPointerException.
   */
  private UseCaseCollectCodecsInfoAtFirstStart_Factory(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Rocket> rocketProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public UseCaseCollectCodecsInfoAtFirstStart get() {
    // Every call constructs a new use case. The PreferencesManager and Rocket it receives are
    // shared with other objects only if their providers return shared instances.
    return new UseCaseCollectCodecsInfoAtFirstStart(
        aliveRunnerProvider.get(),
        appStatesGraphProvider.get(),
        preferencesManagerProvider.get(),
        rocketProvider.get());
  }

  public static UseCaseCollectCodecsInfoAtFirstStart_Factory create(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Rocket> rocketProvider) {
    return new UseCaseCollectCodecsInfoAtFirstStart_Factory(
        aliveRunnerProvider, appStatesGraphProvider, preferencesManagerProvider, rocketProvider);
  }
}
