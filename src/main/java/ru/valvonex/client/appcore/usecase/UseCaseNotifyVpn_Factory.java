/*
 * Creates UseCaseNotifyVpn instances from six providers: the Activity, an AliveRunner, an
 * AppKeysInitializer, an AppStatesGraph, a UiKitInformerController and a Rocket. The create method
 * packs them into a factory through the private constructor. Each get() fetches one value per
 * provider in that same order and passes them to a new use case. The factory keeps no use case
 * between calls, so any sharing between built use cases comes only from what the providers return.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.initializer.AppKeysInitializer;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseNotifyVpn_Factory implements Factory<UseCaseNotifyVpn> {
  public final Provider<Activity> activityProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppKeysInitializer> appKeysInitializerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * Despite the shorter name informerControllerProvider, this field supplies the
   * UiKitInformerController that get() passes as the fifth constructor argument.
   */
  public final Provider<UiKitInformerController> informerControllerProvider;

  public final Provider<Rocket> rocketProvider;

  private UseCaseNotifyVpn_Factory(
      Provider<Activity> activityProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppKeysInitializer> appKeysInitializerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<UiKitInformerController> informerControllerProvider,
      Provider<Rocket> rocketProvider) {
    this.activityProvider = activityProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appKeysInitializerProvider = appKeysInitializerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.informerControllerProvider = informerControllerProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public UseCaseNotifyVpn get() {
    // The Activity is fetched on every call, so each use case receives the Activity the provider
    // returns at that moment. A failure in any provider aborts construction before the later
    // providers run.
    return new UseCaseNotifyVpn(
        activityProvider.get(),
        aliveRunnerProvider.get(),
        appKeysInitializerProvider.get(),
        appStatesGraphProvider.get(),
        informerControllerProvider.get(),
        rocketProvider.get());
  }

  public static UseCaseNotifyVpn_Factory create(
      Provider<Activity> activityProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppKeysInitializer> appKeysInitializerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<UiKitInformerController> informerControllerProvider,
      Provider<Rocket> rocketProvider) {
    return new UseCaseNotifyVpn_Factory(
        activityProvider,
        aliveRunnerProvider,
        appKeysInitializerProvider,
        appStatesGraphProvider,
        informerControllerProvider,
        rocketProvider);
  }
}
