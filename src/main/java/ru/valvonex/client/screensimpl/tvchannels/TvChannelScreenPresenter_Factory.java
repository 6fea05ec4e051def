/*
 * Builds TvChannelScreenPresenter instances for Dagger from thirty providers stored by create.
 * Each get call draws one value from every provider, in field order, and passes the thirty values
 * positionally to the presenter's constructor, so the field declarations, constructor parameters,
 * assignments and get arguments all share one order. The factory keeps no state apart from these
 * final providers and builds a new presenter on every call; sharing of the injected objects
 * depends only on how each provider is scoped. Besides an Android Context, the presenter receives
 * player, statistics, preferences, connection and screen-keeping collaborators alongside a set of
 * tv channel interactors.
 */
package ru.valvonex.client.screensimpl.tvchannels;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screens.interactor.GetTvChannelAvailabilityStatusInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.OpenTvChannelErrorInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvCategoriesInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInfoInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelModeInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelPlayerInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelProgramInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsNavigationInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.rocket.TvChannelsRocketInteractor;
import ru.valvonex.client.tvchannels.ChannelsStatistics;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.preference.PreferencesManager;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Implements Factory, so generated component code can call get whenever it needs a new presenter.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TvChannelScreenPresenter_Factory implements Factory<TvChannelScreenPresenter> {
    /**
     * First constructor argument; get asks this provider before any other.
     */
    public final Provider<AppStatesGraph> appStatesGraphProvider;
    public final Provider<ChannelsStatistics> channelsStatisticsProvider;
    /**
     * The field is a provider of a DeviceIdProvider, so get unwraps one level: the presenter
     * receives the DeviceIdProvider object, not a device id.
     */
    public final Provider<DeviceIdProvider> deviceIdProvider;
    public final Provider<EmbeddedPlayer> embeddedPlayerProvider;
    /**
     * Imported from the shared screens interactor package, unlike most interactors here, which
     * come from this screen's own interactor package.
     */
    public final Provider<GetTvChannelAvailabilityStatusInteractor> getTvChannelAvailabilityStatusInteractorProvider;
    public final Provider<OpenTvChannelErrorInteractor> openTvChannelErrorInteractorProvider;
    public final Provider<PixelStatistics> pixelStatisticsProvider;
    /**
     * Typed TvChannelModeInteractor; passed eighth, just before the two rocket slots.
     */
    public final Provider<TvChannelModeInteractor> modeInteractorProvider;
    /**
     * Both the raw Rocket and the TvChannelsRocketInteractor built on this screen's side are passed. They
     * are distinct types and occupy separate, adjacent slots.
     */
    public final Provider<Rocket> rocketProvider;
    /**
     * Typed TvChannelsRocketInteractor from this screen's rocket subpackage; get passes its value
     * tenth.
     */
    public final Provider<TvChannelsRocketInteractor> rocketInteractorProvider;
    /**
     * Holds a ScreenResultProvider; as with the other provider-typed slots, the presenter gets the
     * provider object itself.
     */
    public final Provider<ScreenResultProvider> screenResultProvider;
    public final Provider<StringResourceWrapper> stringsProvider;
    public final Provider<SubscriptionController> subscriptionControllerProvider;
    /**
     * Like deviceIdProvider, this yields a TimeProvider object rather than a time value; it is
     * passed fourteenth.
     */
    public final Provider<TimeProvider> timeProvider;
    public final Provider<TvCategoriesInteractor> tvCategoriesInteractorProvider;
    public final Provider<TvChannelInfoInteractor> tvChannelInfoInteractorProvider;
    public final Provider<TvChannelInteractor> tvChannelInteractorProvider;
    public final Provider<TvChannelPlayerInteractor> tvChannelPlayerInteractorProvider;
    /**
     * Typed TvChannelProgramInteractor; its value is passed nineteenth, after the player
     * interactor.
     */
    public final Provider<TvChannelProgramInteractor> programInteractorProvider;
    /**
     * Twentieth slot; create fills it with a TvChannelsInteractor_Factory rather than with an
     * arbitrary provider.
     */
    public final Provider<TvChannelsInteractor> tvChannelsInteractorProvider;
    public final Provider<TvChannelsNavigationInteractor> navigationInteractorProvider;
    /**
     * Two nested types of VersionInfoProvider, Runner and WhoAmIRunner, take separate adjacent
     * slots, twenty-second and twenty-third.
     */
    public final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;
    public final Provider<VersionInfoProvider.WhoAmIRunner> whoAmIRunnerProvider;
    public final Provider<PreferencesManager> preferencesManagerProvider;
    public final Provider<ConnectionController> connectionControllerProvider;
    /**
     * Android Context, passed twenty-sixth; the factory does not check which Context the provider
     * yields.
     */
    public final Provider<Context> contextProvider;
    public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<AliveRunner> aliveRunnerProvider;
    /**
     * Last of the thirty slots; adding a dependency to the presenter needs a field, a constructor
     * parameter, an assignment, a get argument and a create parameter, all in matching positions.
     */
    public final Provider<KeepScreenController> keepScreenControllerProvider;

    /**
     * Private, reached only through create; each assignment stores a provider reference unchanged
     * and none is null-checked, so a missing binding fails only later, inside get.
     */
    private TvChannelScreenPresenter_Factory(
            Provider<AppStatesGraph> appStatesGraphProvider,
            Provider<ChannelsStatistics> channelsStatisticsProvider,
            Provider<DeviceIdProvider> deviceIdProvider,
            Provider<EmbeddedPlayer> embeddedPlayerProvider,
            Provider<GetTvChannelAvailabilityStatusInteractor> getTvChannelAvailabilityStatusInteractorProvider,
            Provider<OpenTvChannelErrorInteractor> openTvChannelErrorInteractorProvider,
            Provider<PixelStatistics> pixelStatisticsProvider,
            Provider<TvChannelModeInteractor> modeInteractorProvider,
            Provider<Rocket> rocketProvider,
            Provider<TvChannelsRocketInteractor> rocketInteractorProvider,
            Provider<ScreenResultProvider> screenResultProvider,
            Provider<StringResourceWrapper> stringsProvider,
            Provider<SubscriptionController> subscriptionControllerProvider,
            Provider<TimeProvider> timeProvider,
            Provider<TvCategoriesInteractor> tvCategoriesInteractorProvider,
            Provider<TvChannelInfoInteractor> tvChannelInfoInteractorProvider,
            Provider<TvChannelInteractor> tvChannelInteractorProvider,
            Provider<TvChannelPlayerInteractor> tvChannelPlayerInteractorProvider,
            Provider<TvChannelProgramInteractor> programInteractorProvider,
            Provider<TvChannelsInteractor> tvChannelsInteractorProvider,
            Provider<TvChannelsNavigationInteractor> navigationInteractorProvider,
            Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider,
            Provider<VersionInfoProvider.WhoAmIRunner> whoAmIRunnerProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<ConnectionController> connectionControllerProvider, Provider<Context> contextProvider,
            Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
            Provider<Navigator> navigatorProvider, Provider<AliveRunner> aliveRunnerProvider,
            Provider<KeepScreenController> keepScreenControllerProvider) {
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.channelsStatisticsProvider = channelsStatisticsProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.embeddedPlayerProvider = embeddedPlayerProvider;
        this.getTvChannelAvailabilityStatusInteractorProvider = getTvChannelAvailabilityStatusInteractorProvider;
        this.openTvChannelErrorInteractorProvider = openTvChannelErrorInteractorProvider;
        this.pixelStatisticsProvider = pixelStatisticsProvider;
        this.modeInteractorProvider = modeInteractorProvider;
        // Each assignment targets a named field, so the order of these lines has no effect; what
        // matters is that create passes arguments in the parameter order.
        this.rocketProvider = rocketProvider;
        this.rocketInteractorProvider = rocketInteractorProvider;
        this.screenResultProvider = screenResultProvider;
        this.stringsProvider = stringsProvider;
        this.subscriptionControllerProvider = subscriptionControllerProvider;
        this.timeProvider = timeProvider;
        this.tvCategoriesInteractorProvider = tvCategoriesInteractorProvider;
        this.tvChannelInfoInteractorProvider = tvChannelInfoInteractorProvider;
        this.tvChannelInteractorProvider = tvChannelInteractorProvider;
        this.tvChannelPlayerInteractorProvider = tvChannelPlayerInteractorProvider;
        this.programInteractorProvider = programInteractorProvider;
        this.tvChannelsInteractorProvider = tvChannelsInteractorProvider;
        this.navigationInteractorProvider = navigationInteractorProvider;
        this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
        this.whoAmIRunnerProvider = whoAmIRunnerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.connectionControllerProvider = connectionControllerProvider;
        this.contextProvider = contextProvider;
        this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
        this.navigatorProvider = navigatorProvider;
        this.aliveRunnerProvider = aliveRunnerProvider;
        this.keepScreenControllerProvider = keepScreenControllerProvider;
    }

    @Override
    public final TvChannelScreenPresenter get() {
        // Thirty provider calls per presenter, evaluated left to right; if any throws, the
        // presenter is not constructed and providers after it are not called. Each call returns
        // whatever its provider yields, fresh or shared.
        return new TvChannelScreenPresenter(appStatesGraphProvider.get(), channelsStatisticsProvider.get(), deviceIdProvider.get(), embeddedPlayerProvider.get(), getTvChannelAvailabilityStatusInteractorProvider.get(), openTvChannelErrorInteractorProvider.get(), pixelStatisticsProvider.get(), modeInteractorProvider.get(), rocketProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), stringsProvider.get(), subscriptionControllerProvider.get(), timeProvider.get(), tvCategoriesInteractorProvider.get(), tvChannelInfoInteractorProvider.get(), tvChannelInteractorProvider.get(), tvChannelPlayerInteractorProvider.get(), programInteractorProvider.get(), tvChannelsInteractorProvider.get(), navigationInteractorProvider.get(), versionInfoProviderRunnerProvider.get(), whoAmIRunnerProvider.get(), preferencesManagerProvider.get(), connectionControllerProvider.get(), contextProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get(), aliveRunnerProvider.get(), keepScreenControllerProvider.get());
    }

    /**
     * The only public way to get this factory. Its twentieth parameter is declared as
     * TvChannelsInteractor_Factory instead of Provider<TvChannelsInteractor>, so callers must pass
     * that concrete factory there; every other slot accepts any Provider of its type.
     */
    public static TvChannelScreenPresenter_Factory create(
            Provider<AppStatesGraph> appStatesGraphProvider,
            Provider<ChannelsStatistics> channelsStatisticsProvider,
            Provider<DeviceIdProvider> deviceIdProvider,
            Provider<EmbeddedPlayer> embeddedPlayerProvider,
            Provider<GetTvChannelAvailabilityStatusInteractor> getTvChannelAvailabilityStatusInteractorProvider,
            Provider<OpenTvChannelErrorInteractor> openTvChannelErrorInteractorProvider,
            Provider<PixelStatistics> pixelStatisticsProvider,
            Provider<TvChannelModeInteractor> modeInteractorProvider,
            Provider<Rocket> rocketProvider,
            Provider<TvChannelsRocketInteractor> rocketInteractorProvider,
            Provider<ScreenResultProvider> screenResultProvider,
            Provider<StringResourceWrapper> stringsProvider,
            Provider<SubscriptionController> subscriptionControllerProvider,
            Provider<TimeProvider> timeProvider,
            Provider<TvCategoriesInteractor> tvCategoriesInteractorProvider,
            Provider<TvChannelInfoInteractor> tvChannelInfoInteractorProvider,
            Provider<TvChannelInteractor> tvChannelInteractorProvider,
            Provider<TvChannelPlayerInteractor> tvChannelPlayerInteractorProvider,
            Provider<TvChannelProgramInteractor> programInteractorProvider,
            TvChannelsInteractor_Factory tvChannelsInteractorProvider,
            Provider<TvChannelsNavigationInteractor> navigationInteractorProvider,
            Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider,
            Provider<VersionInfoProvider.WhoAmIRunner> whoAmIRunnerProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<ConnectionController> connectionControllerProvider, Provider<Context> contextProvider,
            Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
            Provider<Navigator> navigatorProvider, Provider<AliveRunner> aliveRunnerProvider,
            Provider<KeepScreenController> keepScreenControllerProvider) {
        // Forwards all thirty arguments to the private constructor in order; every constructor
        // parameter has a distinct Provider type, so a misordered argument here is a compile error
        // rather than a silent mix-up of dependencies.
        return new TvChannelScreenPresenter_Factory(appStatesGraphProvider, channelsStatisticsProvider, deviceIdProvider, embeddedPlayerProvider, getTvChannelAvailabilityStatusInteractorProvider, openTvChannelErrorInteractorProvider, pixelStatisticsProvider, modeInteractorProvider, rocketProvider, rocketInteractorProvider, screenResultProvider, stringsProvider, subscriptionControllerProvider, timeProvider, tvCategoriesInteractorProvider, tvChannelInfoInteractorProvider, tvChannelInteractorProvider, tvChannelPlayerInteractorProvider, programInteractorProvider, tvChannelsInteractorProvider, navigationInteractorProvider, versionInfoProviderRunnerProvider, whoAmIRunnerProvider, preferencesManagerProvider, connectionControllerProvider, contextProvider, presenterErrorHandlerProvider, navigatorProvider, aliveRunnerProvider, keepScreenControllerProvider);
    }
}
