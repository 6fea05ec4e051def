/*
 * Assembles a TrailerBlockInteractor from seventeen dependencies. Each one is pulled from its own
 * provider at the moment get() runs, so every call yields a new interactor. The dependencies
 * include the Android Activity, the rocket, state and data interactors for the trailer, and the
 * cast block interactor. They also include an embedded player with its orientation helper and mute
 * controller, and keep-screen, navigation, prefetch, audio-playback and device-id helpers. The
 * constructor is private, so the static create method is the only way in, and it stores the
 * providers untouched.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.ActivityCallbacksProvider;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.player.audio.AudioPlaybackActiveChecker;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentCardMuteStateController;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.cast.CastBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.TrailerDataInteractor;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper_Factory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrailerBlockInteractor_Factory implements Factory<TrailerBlockInteractor> {
  /**
   * A Provider<Activity> is held rather than an Activity, so the activity is looked up on each
   * get(). The built interactor receives whichever Activity that provider returns at that time.
   */
  public final Provider<Activity> activityProvider;
  public final Provider<TrailerRocketInteractor> rocketInteractorProvider;
  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;
  public final Provider<TrailerStateInteractor> stateInteractorProvider;
  public final Provider<TrailerDataInteractor> trailerDataInteractorProvider;
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;
  public final Provider<CastBlockInteractor> castBlockInteractorProvider;
  /**
   * This is declared as a general provider, but create fills it with an
   * EmbeddedPlayerOrientationHelper_Factory, which must therefore be a provider of
   * EmbeddedPlayerOrientationHelper.
   */
  public final Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider;
  public final Provider<ContentCardMuteStateController> contentCardMuteStateControllerProvider;
  public final Provider<EmbeddedPlayer> embeddedPlayerProvider;
  public final Provider<VersionInfoProvider.Runner> versionRunnerProvider;
  public final Provider<KeepScreenController> keepScreenControllerProvider;
  public final Provider<Navigator> navigatorProvider;
  public final Provider<Prefetcher> prefetcherProvider;
  public final Provider<AudioPlaybackActiveChecker> audioPlaybackProvider;
  public final Provider<DeviceIdProvider> deviceIdProvider;
  public final Provider<Rocket> rocketProvider;

  /**
   * Each of the seventeen providers has a distinct type, so passing them in the wrong order fails
   * to compile instead of silently swapping dependencies.
   */
  private TrailerBlockInteractor_Factory(Provider<Activity> activityProvider, Provider<TrailerRocketInteractor> rocketInteractorProvider, Provider<ActivityCallbacksProvider> activityCallbacksProvider, Provider<TrailerStateInteractor> stateInteractorProvider, Provider<TrailerDataInteractor> trailerDataInteractorProvider, Provider<ContentParamsHolder> contentParamsHolderProvider, Provider<CastBlockInteractor> castBlockInteractorProvider, Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider, Provider<ContentCardMuteStateController> contentCardMuteStateControllerProvider, Provider<EmbeddedPlayer> embeddedPlayerProvider, Provider<VersionInfoProvider.Runner> versionRunnerProvider, Provider<KeepScreenController> keepScreenControllerProvider, Provider<Navigator> navigatorProvider, Provider<Prefetcher> prefetcherProvider, Provider<AudioPlaybackActiveChecker> audioPlaybackProvider, Provider<DeviceIdProvider> deviceIdProvider, Provider<Rocket> rocketProvider) {
    this.activityProvider = activityProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.stateInteractorProvider = stateInteractorProvider;
    this.trailerDataInteractorProvider = trailerDataInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.castBlockInteractorProvider = castBlockInteractorProvider;
    this.embeddedPlayerOrientationHelperProvider = embeddedPlayerOrientationHelperProvider;
    this.contentCardMuteStateControllerProvider = contentCardMuteStateControllerProvider;
    this.embeddedPlayerProvider = embeddedPlayerProvider;
    this.versionRunnerProvider = versionRunnerProvider;
    this.keepScreenControllerProvider = keepScreenControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.audioPlaybackProvider = audioPlaybackProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public TrailerBlockInteractor get() {
    // Providers are called left to right in declaration order, from the activity through the
    // rocket. If one throws, the ones after it are never asked and no interactor is returned.
    // TrailerDataInteractor and ContentParamsHolder are also inputs to
    // TrailerRocketInteractor_Factory. Whether this interactor and its rocket interactor see the
    // same instances therefore depends on how those providers are scoped.
    return new TrailerBlockInteractor(activityProvider.get(), rocketInteractorProvider.get(), activityCallbacksProvider.get(), stateInteractorProvider.get(), trailerDataInteractorProvider.get(), contentParamsHolderProvider.get(), castBlockInteractorProvider.get(), embeddedPlayerOrientationHelperProvider.get(), contentCardMuteStateControllerProvider.get(), embeddedPlayerProvider.get(), versionRunnerProvider.get(), keepScreenControllerProvider.get(), navigatorProvider.get(), prefetcherProvider.get(), audioPlaybackProvider.get(), deviceIdProvider.get(), rocketProvider.get());
  }

  /**
   * Takes the orientation helper as its concrete factory type and every other dependency as a
   * Provider. It hands them all to the private constructor in the same order.
   */
  public static TrailerBlockInteractor_Factory create(Provider<Activity> activityProvider,
      Provider<TrailerRocketInteractor> rocketInteractorProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<TrailerStateInteractor> stateInteractorProvider,
      Provider<TrailerDataInteractor> trailerDataInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<CastBlockInteractor> castBlockInteractorProvider,
      EmbeddedPlayerOrientationHelper_Factory embeddedPlayerOrientationHelperProvider,
      Provider<ContentCardMuteStateController> contentCardMuteStateControllerProvider,
      Provider<EmbeddedPlayer> embeddedPlayerProvider,
      Provider<VersionInfoProvider.Runner> versionRunnerProvider,
      Provider<KeepScreenController> keepScreenControllerProvider,
      Provider<Navigator> navigatorProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<AudioPlaybackActiveChecker> audioPlaybackProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<Rocket> rocketProvider) {
    // No validation happens here. A null argument is stored and only surfaces as a
    // NullPointerException on the first get().
    return new TrailerBlockInteractor_Factory(activityProvider, rocketInteractorProvider, activityCallbacksProvider, stateInteractorProvider, trailerDataInteractorProvider, contentParamsHolderProvider, castBlockInteractorProvider, embeddedPlayerOrientationHelperProvider, contentCardMuteStateControllerProvider, embeddedPlayerProvider, versionRunnerProvider, keepScreenControllerProvider, navigatorProvider, prefetcherProvider, audioPlaybackProvider, deviceIdProvider, rocketProvider);
  }
}
