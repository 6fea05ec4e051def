/*
 * Supplies UseCaseSendExitInfoEvents objects built from a Context, a Rocket, a PreferencesManager,
 * an AliveRunner and an AppStatesGraph. The static create method wraps the five providers in a
 * factory. On each call, get() resolves them in that order and then constructs a new use case. It
 * asks for a plain Context rather than an Activity, so any Context the provider returns is
 * accepted.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.Context;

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
public final class UseCaseSendExitInfoEvents_Factory implements Factory<UseCaseSendExitInfoEvents> {
  public final Provider<Context> contextProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * The providers are stored as given, without null checks, so a missing provider shows up only as
   * a NullPointerException inside get().
   */
  private UseCaseSendExitInfoEvents_Factory(
      Provider<Context> contextProvider,
      Provider<Rocket> rocketProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.contextProvider = contextProvider;
    this.rocketProvider = rocketProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public UseCaseSendExitInfoEvents get() {
    // Each call creates a separate use case. Whether two of them share a PreferencesManager or
    // Rocket depends on the providers, not on this factory.
    return new UseCaseSendExitInfoEvents(
        contextProvider.get(),
        rocketProvider.get(),
        preferencesManagerProvider.get(),
        aliveRunnerProvider.get(),
        appStatesGraphProvider.get());
  }

  public static UseCaseSendExitInfoEvents_Factory create(
      Provider<Context> contextProvider,
      Provider<Rocket> rocketProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    return new UseCaseSendExitInfoEvents_Factory(
        contextProvider,
        rocketProvider,
        preferencesManagerProvider,
        aliveRunnerProvider,
        appStatesGraphProvider);
  }
}
