/*
 * Dagger factory for UseCaseGetAdvertisingInfo: create stores four providers, and each get()
 * resolves them and constructs a new use case from the results. Nothing is cached here, so every
 * injection point receives its own instance unless scoping wraps this factory.
 */
package ru.valvonex.appcore.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.preference.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseGetAdvertisingInfo_Factory implements Factory<UseCaseGetAdvertisingInfo> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * Private; the only entry point is create, which passes its arguments through in the same order.
   */
  private UseCaseGetAdvertisingInfo_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public UseCaseGetAdvertisingInfo get() {
    // Providers are called left to right, alive runner first and state graph last; an exception
    // from any of them aborts construction, so no partly built use case is returned.
    return new UseCaseGetAdvertisingInfo(aliveRunnerProvider.get(), contextProvider.get(), preferencesManagerProvider.get(), appStatesGraphProvider.get());
  }

  public static UseCaseGetAdvertisingInfo_Factory create(
      Provider<AliveRunner> aliveRunnerProvider, Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    return new UseCaseGetAdvertisingInfo_Factory(aliveRunnerProvider, contextProvider, preferencesManagerProvider, appStatesGraphProvider);
  }
}
