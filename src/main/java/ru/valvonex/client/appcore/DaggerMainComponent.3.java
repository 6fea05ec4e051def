package ru.valvonex.client.appcore;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.AppIconController;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.DeviceSettingsProviderFlow;
import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.client.activity.DebugGridViewController;
import ru.valvonex.client.appcore.entity.AdjustResizeController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.AppRater;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.BlocksCarouselController;
import ru.valvonex.client.appcore.entity.CaptchaProvider;
import ru.valvonex.client.appcore.entity.CastUiSdkHelper;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.cast.Cast;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.player.EmbeddedPlayerImpl;
import ru.valvonex.client.player.FlowPreloadController;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentCardMuteStateController;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils;
import ru.valvonex.client.tvchannels.ChannelsStatistics;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepositoryImpl;
import ru.valvonex.pivi.HermesPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

@DaggerGenerated
public final class DaggerMainComponent {

    /**
     * Each accessor here resolves its type through one of the Provider fields below. The only
     * exceptions are billingRepository and embeddedPlayer, which build a fresh object on every
     * call. The fields are final, so a binding cannot be swapped once this component exists.
     */
    public static final class MainComponentImpl implements MainComponent {
        /**
         * The RepositoriesModule instance is kept as a field, but none of the accessors shown here
         * read it.
         */
        public final RepositoriesModule repositoriesModule;
        /**
         * The Provider fields are raw, so get() yields Object and every accessor has to cast. If a
         * binding produces the wrong type, the failure is a ClassCastException at call time rather
         * than a compile error.
         */
        public final Provider provideActivityContentViewProvider;
        public final Provider provideActivityProvider;
        public final Provider provideContextProvider;
        public final Provider provideResourcesWrapperProvider;
        public final Provider adjustResizeControllerImplProvider;
        public final Provider appStatesGraphProvider;
        public final Provider aliveRunnerProvider;
        public final Provider provideContentDownloaderProvider;
        public final Provider provideRunnerProvider;
        public final Provider connectionControllerProvider;
        public final Provider provideCacheManagerProvider;
        public final Provider providePreferencesManagerProvider;
        public final Provider providePiviRetrofitClientProvider;
        public final Provider provideHomerPiviRequesterProvider;
        public final Provider appBuildConfigurationImplProvider;
        public final Provider deviceSettingsProvider;
        public final Provider provideAbtestsManagerProvider;
        public final Provider provideVideoCacheProvider;
        public final Provider debugGridViewControllerProvider;
        public final Provider deviceIdProviderImplProvider;
        public final Provider dialogsControllerImplProvider;
        public final Provider provideCaptchaProvider;
        public final Provider authImplProvider;
        public final Provider provideAppIconControllerProvider;
        public final Provider provideCastProvider;
        public final Provider filterUtilsProvider;
        public final Provider provideCachedRocketProvider;
        public final Provider provideDownloadStorageHandlerProvider;
        public final Provider provideImageFetcherProvider;
        public final Provider deviceSettingsProviderFlowProvider;
        public final Provider downloadsSettingsProvider;
        public final Provider provideControllerProvider;
        public final Provider provideChannelStatisticProvider;
        public final Provider blocksCarouselControllerImplProvider;
        public final Provider contentCardMuteStateControllerProvider;
        public final Provider appRaterProvider;
        public final Provider flowPreloadControllerImplProvider;

        @Override
        public final AbTestsManager abTestsManager() {
            // Whether repeated calls return one shared instance or a new one depends on how this
            // provider was built. This accessor itself adds no caching.
            return (AbTestsManager) provideAbtestsManagerProvider.get();
        }

        @Override
        public final Activity activity() {
            return (Activity) provideActivityProvider.get();
        }

        @Override
        public final View activityContentView() {
            return (View) provideActivityContentViewProvider.get();
        }

        @Override
        public final AdjustResizeController adjustResizeController() {
            return (AdjustResizeController) adjustResizeControllerImplProvider.get();
        }

        @Override
        public final AliveRunner aliveRunner() {
            return (AliveRunner) aliveRunnerProvider.get();
        }

        @Override
        public final AppBuildConfiguration appBuildConfiguration() {
            return (AppBuildConfiguration) appBuildConfigurationImplProvider.get();
        }

        @Override
        public final AppIconController appIconController() {
            return (AppIconController) provideAppIconControllerProvider.get();
        }

        @Override
        public final AppRater appRater() {
            return (AppRater) appRaterProvider.get();
        }

        @Override
        public final FlowPreloadController flowPreloadController() {
            return (FlowPreloadController) flowPreloadControllerImplProvider.get();
        }

        @Override
        public final AppStatesGraph appStatesGraph() {
            return (AppStatesGraph) appStatesGraphProvider.get();
        }

        @Override
        public final Auth auth() {
            return (Auth) authImplProvider.get();
        }

        /**
         * A new BillingRepositoryImpl is returned on every call, so two callers never share
         * repository state through this method. Callers that need one instance must keep the first
         * result.
         */
        public final BillingRepositoryImpl billingRepository() {
            // The argument order must match the BillingRepositoryImpl constructor: cache manager,
            // runner, homer requester, profit requester, hermes requester. The Profit and Hermes
            // requesters are created here on each call rather than injected. Both are built from
            // providePiviRetrofitClientProvider, which is read twice, so whether they share one
            // client depends on that provider.
            return new BillingRepositoryImpl((ICacheManager) provideCacheManagerProvider.get(), (VersionInfoProvider.Runner) provideRunnerProvider.get(), (HomerPiviRequester) provideHomerPiviRequesterProvider.get(), new ProfitPiviRequester((PiviRetrofitClient) providePiviRetrofitClientProvider.get()), new HermesPiviRequester((PiviRetrofitClient) providePiviRetrofitClientProvider.get()));
        }

        @Override
        public final BlocksCarouselController blocksCarouselController() {
            return (BlocksCarouselController) blocksCarouselControllerImplProvider.get();
        }

        @Override
        public final ICacheManager cacheManager() {
            return (ICacheManager) provideCacheManagerProvider.get();
        }

        @Override
        public final Rocket cachedRocket() {
            return (Rocket) provideCachedRocketProvider.get();
        }

        @Override
        public final CaptchaProvider captchaProvider() {
            return (CaptchaProvider) provideCaptchaProvider.get();
        }

        @Override
        public final Cast cast() {
            return (Cast) provideCastProvider.get();
        }

        /**
         * The method is named castController but returns the CastUiSdkHelper bound to
         * provideControllerProvider. It does not return the Cast object from provideCastProvider.
         */
        @Override
        public final CastUiSdkHelper castController() {
            return (CastUiSdkHelper) provideControllerProvider.get();
        }

        @Override
        public final ChannelsStatistics channelStatistics() {
            return (ChannelsStatistics) provideChannelStatisticProvider.get();
        }

        @Override
        public final ColorResourceWrapper colorResourceWrapper() {
            return (ColorResourceWrapper) provideResourcesWrapperProvider.get();
        }

        @Override
        public final ConnectionController connectionController() {
            return (ConnectionController) connectionControllerProvider.get();
        }

        @Override
        public final ContentCardMuteStateController contentCardMuteStateController() {
            return (ContentCardMuteStateController) contentCardMuteStateControllerProvider.get();
        }

        @Override
        public final ContentDownloader contentDownloader() {
            return (ContentDownloader) provideContentDownloaderProvider.get();
        }

        @Override
        public final Context context() {
            return (Context) provideContextProvider.get();
        }

        @Override
        public final DebugGridViewController debugGridViewController() {
            return (DebugGridViewController) debugGridViewControllerProvider.get();
        }

        @Override
        public final DeviceIdProvider deviceIdProvider() {
            return (DeviceIdProvider) deviceIdProviderImplProvider.get();
        }

        @Override
        public final DeviceSettingsProvider deviceSettingsProvider() {
            // This field's name has no "Provider" suffix after the type name, unlike its
            // neighbours. It is still a Provider, and get() resolves the DeviceSettingsProvider.
            return (DeviceSettingsProvider) deviceSettingsProvider.get();
        }

        @Override
        public final DeviceSettingsProviderFlow deviceSettingsProviderFlow() {
            return (DeviceSettingsProviderFlow) deviceSettingsProviderFlowProvider.get();
        }

        @Override
        public final DialogsController dialogsController() {
            return (DialogsController) dialogsControllerImplProvider.get();
        }

        /**
         * The method is named downloadSettingsProvider, singular, while the type and field use
         * "Downloads". Callers must use this exact spelling.
         */
        @Override
        public final DownloadsSettingsProvider downloadSettingsProvider() {
            return (DownloadsSettingsProvider) downloadsSettingsProvider.get();
        }

        @Override
        public final DownloadStorageHandler downloadStorage() {
            return (DownloadStorageHandler) provideDownloadStorageHandlerProvider.get();
        }

        @Override
        public final EmbeddedPlayerImpl embeddedPlayer() {
            // Each call constructs a new EmbeddedPlayerImpl, so each call yields a separate player
            // instance. The player is tied to whatever Activity provideActivityProvider yields at
            // that moment, together with the video cache, runner and preferences. A player kept
            // after that Activity is gone still holds the reference it was given.
            return new EmbeddedPlayerImpl((Activity) provideActivityProvider.get(), (VideoCacheProvider) provideVideoCacheProvider.get(), (VersionInfoProvider.Runner) provideRunnerProvider.get(), (PreferencesManager) providePreferencesManagerProvider.get());
        }

        @Override
        public final FilterUtils filterUtils() {
            return (FilterUtils) filterUtilsProvider.get();
        }

        @Override
        public final ImageFetcher imageFetcher() {
            return (ImageFetcher) provideImageFetcherProvider.get();
        }
    }
}
