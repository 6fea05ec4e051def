/*
 * Creates PlayerInfrastructureInteractor instances wired to activity callbacks, player-mode
 * handling, keep-screen control, embedded-player orientation, screen results, preferences and an
 * Activity. create stores the seven providers, and each is read once per get(), in field order,
 * when the interactor is built. Nothing is cached, so two get() calls give two interactors.
 */
package ru.valvonex.client.screensimpl.player;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.screens.interactor.PlayerModeInteractor;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper;
import ru.valvonex.preference.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerInfrastructureInteractor_Factory implements Factory {
  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  public final Provider<PlayerModeInteractor> playerModeInteractorProvider;

  public final Provider<KeepScreenController> keepScreenControllerProvider;

  public final Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * This provider is resolved on every get(), so the interactor receives whatever Activity the
   * provider returns at the moment it is built.
   */
  public final Provider<Activity> activityProvider;

  /**
   * Private; create is the only entry point and passes its arguments straight through.
   */
  private PlayerInfrastructureInteractor_Factory(
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<PlayerModeInteractor> playerModeInteractorProvider,
      Provider<KeepScreenController> keepScreenControllerProvider,
      Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Activity> activityProvider) {
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.playerModeInteractorProvider = playerModeInteractorProvider;
    this.keepScreenControllerProvider = keepScreenControllerProvider;
    this.embeddedPlayerOrientationHelperProvider = embeddedPlayerOrientationHelperProvider;
    this.screenResultProvider = screenResultProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public final Object get() {
    // The seven values are passed by position, so the interactor's constructor must take them in
    // exactly this sequence. Adding a dependency means changing the fields, the constructor,
    // create and this call together.
    return new PlayerInfrastructureInteractor(
        activityCallbacksProvider.get(),
        playerModeInteractorProvider.get(),
        keepScreenControllerProvider.get(),
        embeddedPlayerOrientationHelperProvider.get(),
        screenResultProvider.get(),
        preferencesManagerProvider.get(),
        activityProvider.get());
  }

  /**
   * Mirrors the private constructor one to one and performs no checks on the providers. A null
   * provider only surfaces when get() calls it.
   */
  public static PlayerInfrastructureInteractor_Factory create(
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<PlayerModeInteractor> playerModeInteractorProvider,
      Provider<KeepScreenController> keepScreenControllerProvider,
      Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Activity> activityProvider) {
    return new PlayerInfrastructureInteractor_Factory(
        activityCallbacksProvider,
        playerModeInteractorProvider,
        keepScreenControllerProvider,
        embeddedPlayerOrientationHelperProvider,
        screenResultProvider,
        preferencesManagerProvider,
        activityProvider);
  }
}
