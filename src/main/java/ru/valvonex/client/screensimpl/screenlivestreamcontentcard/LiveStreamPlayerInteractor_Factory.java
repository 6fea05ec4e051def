/*
 * Assembles a LiveStreamPlayerInteractor from twenty-one providers. They cover the host Activity,
 * lifecycle and activity callbacks, the embedded player and its orientation helper, statistics,
 * player mode, keep-screen control, rocket reporting, broadcasts data, version info, strings,
 * subscriptions, screen results, preferences and intent starting. The constructor stores each
 * provider. get() resolves all of them in declaration order, only when an interactor is requested,
 * and returns a new one on each call.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.live.LiveStatistics;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screens.interactor.PlayerModeInteractor;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Both metadata annotations carry no value. Using Factory without a type argument is why get()
 * returns Object and why the unchecked and rawtypes warnings are suppressed.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
  value = {
    "unchecked",
    "rawtypes"
  }
)
public final class LiveStreamPlayerInteractor_Factory implements Factory {
  // Supplies the Android Activity, the first argument. It is fetched at each get(), so the value
  // passed is whatever the binding returns at that moment, not at factory construction.
  public final Provider<Activity> activityProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<Rocket> rocketProvider;

  // This field holds a Provider of DeviceIdProvider, read for the fourth argument.
  // activityCallbacksProvider and screenResultProvider below likewise hold providers of
  // provider-named types.
  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<EmbeddedPlayer> embeddedPlayerProvider;

  // The pixel and live statistics providers feed the ninth and tenth arguments, in that order.
  public final Provider<PixelStatistics> pixelStatisticsProvider;

  public final Provider<LiveStatistics> liveStatisticsProvider;

  public final Provider<PlayerModeInteractor> playerModeInteractorProvider;

  public final Provider<KeepScreenController> keepScreenControllerProvider;

  // LiveStreamPlayerRocketInteractor_Factory in this package builds this type from Rocket and
  // PreferencesManager providers. This factory also passes both of those types in directly, as the
  // third and twentieth arguments.
  public final Provider<LiveStreamPlayerRocketInteractor> liveStreamPlayerRocketInteractorProvider;

  public final Provider<BroadcastsRepository> broadcastsRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  // Parameters follow the same order as the fields and as the arguments in get(), twenty-one in
  // all. The body assigns each one without checking for null.
  public LiveStreamPlayerInteractor_Factory(Provider<Activity> activityProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<Rocket> rocketProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Navigator> navigatorProvider,
      Provider<EmbeddedPlayer> embeddedPlayerProvider,
      Provider<PixelStatistics> pixelStatisticsProvider,
      Provider<LiveStatistics> liveStatisticsProvider,
      Provider<PlayerModeInteractor> playerModeInteractorProvider,
      Provider<KeepScreenController> keepScreenControllerProvider,
      Provider<LiveStreamPlayerRocketInteractor> liveStreamPlayerRocketInteractorProvider,
      Provider<BroadcastsRepository> broadcastsRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IntentStarter> intentStarterProvider) {
    this.activityProvider = activityProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.rocketProvider = rocketProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.embeddedPlayerProvider = embeddedPlayerProvider;
    this.pixelStatisticsProvider = pixelStatisticsProvider;
    this.liveStatisticsProvider = liveStatisticsProvider;
    this.playerModeInteractorProvider = playerModeInteractorProvider;
    this.keepScreenControllerProvider = keepScreenControllerProvider;
    this.liveStreamPlayerRocketInteractorProvider = liveStreamPlayerRocketInteractorProvider;
    this.broadcastsRepositoryProvider = broadcastsRepositoryProvider;
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    // The order of these assignments has no effect on behavior. Only the argument order in get()
    // must match the interactor's constructor.
    this.embeddedPlayerOrientationHelperProvider = embeddedPlayerOrientationHelperProvider;
    this.screenResultProvider = screenResultProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  @Override
  public final Object get() {
    // Worked count: the argument list runs from activityProvider at position 1, through
    // keepScreenControllerProvider at 12 and liveStreamPlayerRocketInteractorProvider at 13, to
    // intentStarterProvider at 21. Each get() is called while the list is built, so providers are
    // asked for values left to right. If one throws, the providers after it are never resolved and
    // no interactor is created.
    return new LiveStreamPlayerInteractor(
        activityProvider.get(),
        aliveRunnerProvider.get(),
        rocketProvider.get(),
        deviceIdProvider.get(),
        activityCallbacksProvider.get(),
        appStatesGraphProvider.get(),
        navigatorProvider.get(),
        embeddedPlayerProvider.get(),
        pixelStatisticsProvider.get(),
        liveStatisticsProvider.get(),
        playerModeInteractorProvider.get(),
        keepScreenControllerProvider.get(),
        liveStreamPlayerRocketInteractorProvider.get(),
        broadcastsRepositoryProvider.get(),
        versionInfoProviderRunnerProvider.get(),
        stringResourceWrapperProvider.get(),
        subscriptionControllerProvider.get(),
        embeddedPlayerOrientationHelperProvider.get(),
        screenResultProvider.get(),
        preferencesManagerProvider.get(),
        intentStarterProvider.get());
  }
}
