/*
 * Builds VideoPreviewInteractor instances for Dagger. create stores eight providers, and each
 * get() call pulls one value from every provider and passes them, in order, to a newly constructed
 * interactor. The fields are raw Provider references, so the casts in get() are the only type
 * check. A provider that yields the wrong type fails there with ClassCastException, not when the
 * factory is built. The factory caches nothing, so whether repeated get() calls share
 * collaborators depends only on the providers passed in.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPreviewInteractor_Factory implements Factory {
  // The eight provider fields are public final and assigned once in the constructor. None is
  // checked for null, so a null provider surfaces only as a NullPointerException on the first
  // get().
  public final Provider activityProvider;

  public final Provider embeddedPlayerProvider;

  public final Provider keepScreenControllerProvider;

  public final Provider versionRunnerProvider;

  public final Provider deviceIdProvider;

  public final Provider rocketProvider;

  public final Provider aliveRunnerProvider;

  public final Provider videoPreviewRocketInteractorProvider;

  // Private, so create is the only way to obtain a factory. These parameters are generic, but
  // create passes raw providers, so the generic types are not enforced for its callers.
  private VideoPreviewInteractor_Factory(Provider<Activity> activityProvider,
      Provider<EmbeddedPlayer> embeddedPlayerProvider,
      Provider<KeepScreenController> keepScreenControllerProvider,
      Provider<VersionInfoProvider.Runner> versionRunnerProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<Rocket> rocketProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<VideoPreviewRocketInteractor> videoPreviewRocketInteractorProvider) {
    this.activityProvider = activityProvider;
    this.embeddedPlayerProvider = embeddedPlayerProvider;
    this.keepScreenControllerProvider = keepScreenControllerProvider;
    this.versionRunnerProvider = versionRunnerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.rocketProvider = rocketProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.videoPreviewRocketInteractorProvider = videoPreviewRocketInteractorProvider;
  }

  @Override
  public final Object get() {
    // Providers are resolved in constructor-argument order before the interactor is built. If any
    // provider throws, no VideoPreviewInteractor is created and the providers after it are not
    // called.
    Activity activity = (Activity) activityProvider.get();
    EmbeddedPlayer embeddedPlayer = (EmbeddedPlayer) embeddedPlayerProvider.get();
    KeepScreenController keepScreenController = (KeepScreenController) keepScreenControllerProvider.get();
    // versionRunnerProvider supplies a VersionInfoProvider.Runner, not a VersionInfoProvider.
    VersionInfoProvider.Runner versionRunner = (VersionInfoProvider.Runner) versionRunnerProvider.get();
    DeviceIdProvider deviceId = (DeviceIdProvider) deviceIdProvider.get();
    Rocket rocket = (Rocket) rocketProvider.get();
    AliveRunner aliveRunner = (AliveRunner) aliveRunnerProvider.get();
    VideoPreviewRocketInteractor videoPreviewRocketInteractor = (VideoPreviewRocketInteractor) videoPreviewRocketInteractorProvider.get();
    // A fresh interactor is built on every call, and the factory keeps no reference to it.
    return new VideoPreviewInteractor(activity, embeddedPlayer, keepScreenController, versionRunner, deviceId, rocket, aliveRunner, videoPreviewRocketInteractor);
  }

  // Forwards the raw providers unchanged and in the same order to the private constructor. Raw
  // parameters let a misplaced provider compile, so a wrong order fails only at a cast in get().
  public static VideoPreviewInteractor_Factory create(Provider activityProvider,
      Provider embeddedPlayerProvider,
      Provider keepScreenControllerProvider,
      Provider versionRunnerProvider,
      Provider deviceIdProvider, Provider rocketProvider,
      Provider aliveRunnerProvider,
      Provider videoPreviewRocketInteractorProvider) {
    return new VideoPreviewInteractor_Factory(activityProvider, embeddedPlayerProvider, keepScreenControllerProvider, versionRunnerProvider, deviceIdProvider, rocketProvider, aliveRunnerProvider, videoPreviewRocketInteractorProvider);
  }
}
