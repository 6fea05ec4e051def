/*
 * Dagger factory that assembles a TvChannelPlayerScreenPresenter from 24 injected providers. The
 * constructor only stores them, and nothing is resolved until get(). get() asks every provider for
 * its value in turn and passes the results to the presenter constructor in the same order as this
 * factory's parameters. Each get() call builds a fresh presenter, so any sharing of dependencies
 * between presenters comes from how the providers are bound, not from this class.
 */
package ru.valvonex.client.screensimpl.tvchannels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.GetTvChannelAvailabilityStatusInteractor;
import ru.valvonex.client.screens.interactor.PlayerModeInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.OpenTvChannelErrorInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvCategoriesInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInfoInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelPlayerInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelProgramInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsNavigationInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.rocket.RocketInteractor;
import ru.valvonex.client.tvchannels.ChannelsStatistics;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@SuppressWarnings("unused")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvChannelPlayerScreenPresenter_Factory implements Factory<TvChannelPlayerScreenPresenter> {
  /**
   * All 24 provider fields are read only in get(), once per call. This one supplies the first
   * presenter argument and is separate from rocketInteractorProvider, which supplies the
   * twenty-first.
   */
  public final Provider<Rocket> rocketProvider;

  /**
   * Holds a provider of a ScreenResultProvider, so get() yields the ScreenResultProvider object
   * itself as the second argument.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * The three channel interactors take positions four to six: info here, then categories, then the
   * channel list.
   */
  public final Provider<TvChannelInfoInteractor> tvChannelInfoInteractorProvider;

  public final Provider<TvCategoriesInteractor> tvCategoriesInteractorProvider;

  public final Provider<TvChannelsInteractor> tvChannelsInteractorProvider;

  /**
   * Typed for TvChannelsNavigationInteractor despite its shorter name; it supplies the seventh
   * argument.
   */
  public final Provider<TvChannelsNavigationInteractor> navigationInteractorProvider;

  public final Provider<TvChannelInteractor> tvChannelInteractorProvider;

  public final Provider<TvChannelPlayerInteractor> tvChannelPlayerInteractorProvider;

  public final Provider<PlayerModeInteractor> playerModeInteractorProvider;

  /**
   * Supplies TvChannelProgramInteractor as the eleventh argument.
   */
  public final Provider<TvChannelProgramInteractor> programInteractorProvider;

  /**
   * Supplies the StringResourceWrapper as the twelfth argument.
   */
  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * A Provider<TimeProvider>: get() hands over the TimeProvider object as the thirteenth argument,
   * not a time value.
   */
  public final Provider<TimeProvider> timeProvider;

  /**
   * Supplies ChannelsStatistics as the fourteenth argument. It is distinct from
   * pixelStatisticsProvider, which supplies PixelStatistics as the sixteenth.
   */
  public final Provider<ChannelsStatistics> statisticsProvider;

  /**
   * Supplies AppStatesGraph as the fifteenth argument.
   */
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<PixelStatistics> pixelStatisticsProvider;

  /**
   * Two nested VersionInfoProvider types are injected: Runner here as the seventeenth argument,
   * and WhoAmIRunner as the twenty-second.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

  /**
   * Supplies the eighteenth argument; OpenTvChannelErrorInteractor follows as the nineteenth.
   */
  public final Provider<GetTvChannelAvailabilityStatusInteractor> getTvChannelAvailabilityStatusInteractorProvider;

  public final Provider<OpenTvChannelErrorInteractor> openTvChannelErrorInteractorProvider;

  /**
   * Likewise yields a DeviceIdProvider object, as the twentieth argument.
   */
  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<RocketInteractor> rocketInteractorProvider;

  public final Provider<VersionInfoProvider.WhoAmIRunner> whoAmIRunnerProvider;

  /**
   * Supplies EmbeddedPlayer as the twenty-third argument. Any reuse of one player across
   * presenters comes from its binding, since this factory asks the provider again on every get().
   */
  public final Provider<EmbeddedPlayer> embeddedPlayerProvider;

  /**
   * Supplies SubscriptionController as the last, twenty-fourth argument.
   */
  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * Parameters arrive in the same order as the fields and the presenter arguments. They are stored
   * without null checks, so a null provider only shows up as a NullPointerException on the first
   * get().
   */
  public TvChannelPlayerScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<TvChannelInfoInteractor> tvChannelInfoInteractorProvider,
      Provider<TvCategoriesInteractor> tvCategoriesInteractorProvider,
      Provider<TvChannelsInteractor> tvChannelsInteractorProvider,
      Provider<TvChannelsNavigationInteractor> navigationInteractorProvider,
      Provider<TvChannelInteractor> tvChannelInteractorProvider,
      Provider<TvChannelPlayerInteractor> tvChannelPlayerInteractorProvider,
      Provider<PlayerModeInteractor> playerModeInteractorProvider,
      Provider<TvChannelProgramInteractor> programInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<TimeProvider> timeProvider,
      Provider<ChannelsStatistics> statisticsProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PixelStatistics> pixelStatisticsProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider,
      Provider<GetTvChannelAvailabilityStatusInteractor> getTvChannelAvailabilityStatusInteractorProvider,
      Provider<OpenTvChannelErrorInteractor> openTvChannelErrorInteractorProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<RocketInteractor> rocketInteractorProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> whoAmIRunnerProvider,
      Provider<EmbeddedPlayer> embeddedPlayerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.tvChannelInfoInteractorProvider = tvChannelInfoInteractorProvider;
    this.tvCategoriesInteractorProvider = tvCategoriesInteractorProvider;
    this.tvChannelsInteractorProvider = tvChannelsInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.tvChannelInteractorProvider = tvChannelInteractorProvider;
    this.tvChannelPlayerInteractorProvider = tvChannelPlayerInteractorProvider;
    this.playerModeInteractorProvider = playerModeInteractorProvider;
    this.programInteractorProvider = programInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.timeProvider = timeProvider;
    this.statisticsProvider = statisticsProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.pixelStatisticsProvider = pixelStatisticsProvider;
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
    this.getTvChannelAvailabilityStatusInteractorProvider = getTvChannelAvailabilityStatusInteractorProvider;
    this.openTvChannelErrorInteractorProvider = openTvChannelErrorInteractorProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.whoAmIRunnerProvider = whoAmIRunnerProvider;
    this.embeddedPlayerProvider = embeddedPlayerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public final TvChannelPlayerScreenPresenter get() {
    // Java evaluates arguments left to right, so the providers are called from rocketProvider
    // through subscriptionControllerProvider. If one throws, for example the twentieth, the first
    // nineteen have already run, no presenter is built, and the exception leaves get() unchanged.
    return new TvChannelPlayerScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), tvChannelInfoInteractorProvider.get(), tvCategoriesInteractorProvider.get(), tvChannelsInteractorProvider.get(), navigationInteractorProvider.get(), tvChannelInteractorProvider.get(), tvChannelPlayerInteractorProvider.get(), playerModeInteractorProvider.get(), programInteractorProvider.get(), stringsProvider.get(), timeProvider.get(), statisticsProvider.get(), appStatesGraphProvider.get(), pixelStatisticsProvider.get(), versionInfoProviderRunnerProvider.get(), getTvChannelAvailabilityStatusInteractorProvider.get(), openTvChannelErrorInteractorProvider.get(), deviceIdProvider.get(), rocketInteractorProvider.get(), whoAmIRunnerProvider.get(), embeddedPlayerProvider.get(), subscriptionControllerProvider.get());
  }
}
