/*
 * Dagger factory for UseCaseAppLangInitState. It holds one provider per constructor argument of
 * the use case, resolves all of them on each get() and hands the results to a new instance; create
 * is the only way to build the factory and resolves nothing itself.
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
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.preference.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseAppLangInitState_Factory implements Factory<UseCaseAppLangInitState> {
  /**
   * Fields are public final, so component code may read these providers directly, but they are
   * never reassigned after construction.
   */
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Context> contextProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * Private so the factory is built only through create, which forwards its arguments unchanged.
   */
  private UseCaseAppLangInitState_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public UseCaseAppLangInitState get() {
    // Each call yields a distinct use-case instance; the providers are invoked in argument order,
    // alive runner first and runner last, and an exception from any of them aborts construction.
    return new UseCaseAppLangInitState(aliveRunnerProvider.get(), appStatesGraphProvider.get(), contextProvider.get(), preferencesManagerProvider.get(), runnerProvider.get());
  }

  public static UseCaseAppLangInitState_Factory create(
      Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    return new UseCaseAppLangInitState_Factory(aliveRunnerProvider, appStatesGraphProvider, contextProvider, preferencesManagerProvider, runnerProvider);
  }
}
