/*
 * Assembles a VerticalSeriesPlayerScreenPresenter from twenty-four providers kept in final fields.
 * create passes them unchanged to the private constructor, and every get() pulls one value from
 * each provider, in field order, to construct a new presenter. Two of those providers can
 * themselves be the VerticalSeriesPlayerRocketInteractor_Factory and
 * VerticalSeriesPlayerNavigationInteractor_Factory, and the navigation interactor factory needs a
 * rocket interactor too, so the presenter may end up with two rocket interactors. The factory
 * holds no presenter, so any sharing comes only from the providers supplied.
 */
package ru.valvonex.client.screensimpl.verticalseries.player;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.live.LiveStatistics;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screensimpl.verticalseries.player.data.VerticalSeriesInformerProcessor;
import ru.valvonex.client.screensimpl.verticalseries.player.data.VerticalSeriesLocalizationSelector;
import ru.valvonex.client.screensimpl.verticalseries.player.data.VerticalSeriesPlayerDataInteractor;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;

/**
 * No qualifier or scope entries are recorded, so the factory itself never limits how many
 * presenters exist.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("cast")
public final class VerticalSeriesPlayerScreenPresenter_Factory implements Factory<VerticalSeriesPlayerScreenPresenter> {
  /**
   * If this and the navigation interactor factory are both given the same
   * VerticalSeriesPlayerRocketInteractor_Factory, the presenter and its navigation interactor
   * receive two distinct rocket interactors, because that factory builds anew on every get().
   */
  public final Provider<VerticalSeriesPlayerRocketInteractor> rocketInteractorProvider;

  public final Provider<VerticalSeriesPlayerDataInteractor> dataInteractorProvider;

  public final Provider<VerticalSeriesPlayerNavigationInteractor> navigationInteractorProvider;

  /**
   * Like every field here, this is assigned once in the constructor and not null-checked; a null
   * provider is only noticed when get() calls it and throws NullPointerException.
   */
  public final Provider<EmbeddedPlayer> embeddedPlayerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  public final Provider<KeepScreenController> keepScreenControllerProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<VersionInfoProvider.Runner> versionRunnerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<UiKitInformerController> informerControllerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider;

  public final Provider<VerticalSeriesLocalizationSelector> localizationSelectorProvider;

  public final Provider<VerticalSeriesInformerProcessor> playerInformerProcessorProvider;

  public final Provider<SoleaPrefetcher> soleaPrefetcherProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<PixelStatistics> pixelStatisticsProvider;

  public final Provider<LiveStatistics> liveStatisticsProvider;

  /**
   * Android Context is fetched through a provider like the rest, so which Context the presenter
   * gets, and how long it lives, is set by the caller of create.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Separate from rocketInteractorProvider: the presenter receives a Rocket directly, in addition
   * to the one wrapped inside the rocket interactor, and the two are the same object only if their
   * providers make them so.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Private, so instances come only from create; the parameter order must match create and the
   * argument list in get(), which in turn must match the presenter constructor.
   */
  private VerticalSeriesPlayerScreenPresenter_Factory(
      Provider<VerticalSeriesPlayerRocketInteractor> rocketInteractorProvider,
      Provider<VerticalSeriesPlayerDataInteractor> dataInteractorProvider,
      Provider<VerticalSeriesPlayerNavigationInteractor> navigationInteractorProvider,
      Provider<EmbeddedPlayer> embeddedPlayerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<KeepScreenController> keepScreenControllerProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<VersionInfoProvider.Runner> versionRunnerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<UiKitInformerController> informerControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider,
      Provider<VerticalSeriesLocalizationSelector> localizationSelectorProvider,
      Provider<VerticalSeriesInformerProcessor> playerInformerProcessorProvider,
      Provider<SoleaPrefetcher> soleaPrefetcherProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<PixelStatistics> pixelStatisticsProvider,
      Provider<LiveStatistics> liveStatisticsProvider, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<Rocket> rocketProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // Plain one-to-one assignments; no provider is called during construction, so building the
    // factory has no side effects on the dependencies.
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.embeddedPlayerProvider = embeddedPlayerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.keepScreenControllerProvider = keepScreenControllerProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.versionRunnerProvider = versionRunnerProvider;
    this.screenResultProvider = screenResultProvider;
    this.informerControllerProvider = informerControllerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.embeddedPlayerOrientationHelperProvider = embeddedPlayerOrientationHelperProvider;
    this.localizationSelectorProvider = localizationSelectorProvider;
    this.playerInformerProcessorProvider = playerInformerProcessorProvider;
    this.soleaPrefetcherProvider = soleaPrefetcherProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.pixelStatisticsProvider = pixelStatisticsProvider;
    this.liveStatisticsProvider = liveStatisticsProvider;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.rocketProvider = rocketProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  /**
   * Java evaluates the 24 arguments left to right, so providers are asked in field order, from the
   * rocket interactor to the error handler; if, say, the embedded player provider throws, the 20
   * providers after it are never called and no presenter is made.
   */
  @Override
  public VerticalSeriesPlayerScreenPresenter get() {
    // Each call makes 24 provider calls and returns a new presenter, so two calls make 48 provider
    // calls and give two presenters, even if every dependency inside them is shared.
    return new VerticalSeriesPlayerScreenPresenter(rocketInteractorProvider.get(), dataInteractorProvider.get(), navigationInteractorProvider.get(), embeddedPlayerProvider.get(), subscriptionControllerProvider.get(), activityCallbacksProvider.get(), keepScreenControllerProvider.get(), resourcesWrapperProvider.get(), versionRunnerProvider.get(), screenResultProvider.get(), informerControllerProvider.get(), appStatesGraphProvider.get(), embeddedPlayerOrientationHelperProvider.get(), localizationSelectorProvider.get(), playerInformerProcessorProvider.get(), soleaPrefetcherProvider.get(), aliveRunnerProvider.get(), pixelStatisticsProvider.get(), liveStatisticsProvider.get(), contextProvider.get(), navigatorProvider.get(), rocketProvider.get(), deviceIdProvider.get(), presenterErrorHandlerProvider.get());
  }

  /**
   * Only wraps the providers for later use; none is called here, so providers can be passed in
   * before the values they supply are available.
   */
  public static VerticalSeriesPlayerScreenPresenter_Factory create(
      Provider<VerticalSeriesPlayerRocketInteractor> rocketInteractorProvider,
      Provider<VerticalSeriesPlayerDataInteractor> dataInteractorProvider,
      Provider<VerticalSeriesPlayerNavigationInteractor> navigationInteractorProvider,
      Provider<EmbeddedPlayer> embeddedPlayerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<KeepScreenController> keepScreenControllerProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<VersionInfoProvider.Runner> versionRunnerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<UiKitInformerController> informerControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider,
      Provider<VerticalSeriesLocalizationSelector> localizationSelectorProvider,
      Provider<VerticalSeriesInformerProcessor> playerInformerProcessorProvider,
      Provider<SoleaPrefetcher> soleaPrefetcherProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<PixelStatistics> pixelStatisticsProvider,
      Provider<LiveStatistics> liveStatisticsProvider, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<Rocket> rocketProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // Arguments are forwarded in the same order as the parameters; since the parameters all have
    // distinct types, putting two in the wrong order stops the code from compiling.
    return new VerticalSeriesPlayerScreenPresenter_Factory(rocketInteractorProvider, dataInteractorProvider, navigationInteractorProvider, embeddedPlayerProvider, subscriptionControllerProvider, activityCallbacksProvider, keepScreenControllerProvider, resourcesWrapperProvider, versionRunnerProvider, screenResultProvider, informerControllerProvider, appStatesGraphProvider, embeddedPlayerOrientationHelperProvider, localizationSelectorProvider, playerInformerProcessorProvider, soleaPrefetcherProvider, aliveRunnerProvider, pixelStatisticsProvider, liveStatisticsProvider, contextProvider, navigatorProvider, rocketProvider, deviceIdProvider, presenterErrorHandlerProvider);
  }
}
