package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchNavigationInteractor;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchRocketInteractor;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchScreenPresenter;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchStateFactory;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchStateFactory_Factory;
import ru.valvonex.client.screensimpl.screenflowkidsaccount.FlowKidsAccountRocketInteractor;
import ru.valvonex.client.screensimpl.screenflowkidsaccount.FlowKidsAccountRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenflowkidsaccount.FlowKidsAccountScreenPresenter;
import ru.valvonex.client.screensimpl.screenflowkidsaccount.FlowKidsAccountScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenflowvpnforbidden.FlowVpnForbiddenRocketInteractor;
import ru.valvonex.client.screensimpl.screenflowvpnforbidden.FlowVpnForbiddenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenflowvpnforbidden.FlowVpnForbiddenScreenPresenter;
import ru.valvonex.client.screensimpl.screenflowvpnforbidden.FlowVpnForbiddenScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screengotodownloads.GoToDownloadsRocketInteractor;
import ru.valvonex.client.screensimpl.screengotodownloads.GoToDownloadsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screengotodownloads.GoToDownloadsScreenPresenter;
import ru.valvonex.client.screensimpl.screengotodownloads.GoToDownloadsScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamContentCardRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamBroadcastBlockInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamBroadcastBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardMainBlockInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardMainBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardWatchAlsoBlockInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardWatchAlsoBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.repo.HomerRepository;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.repo.HomerRepository_Factory;
import ru.valvonex.client.screensimpl.screenlocationchanged.LocationChangedRocketInteractor;
import ru.valvonex.client.screensimpl.screenlocationchanged.LocationChangedRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlocationchanged.LocationChangedScreenPresenter;
import ru.valvonex.client.screensimpl.screenlocationchanged.LocationChangedScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenlogout.LogoutRocketInteractor;
import ru.valvonex.client.screensimpl.screenlogout.LogoutRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlogout.LogoutScreenPresenter;
import ru.valvonex.client.screensimpl.screenlogout.LogoutScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screennoconnection.NoConnectionRocketInteractor;
import ru.valvonex.client.screensimpl.screennoconnection.NoConnectionRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screennoconnection.NoConnectionScreenPresenter;
import ru.valvonex.client.screensimpl.screennoconnection.NoConnectionScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction.OnlyWifiDownloadRestrictionRocketInteractor;
import ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction.OnlyWifiDownloadRestrictionRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction.OnlyWifiDownloadRestrictionScreenPresenter;
import ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction.OnlyWifiDownloadRestrictionScreenPresenter_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_CountryRepositoryFlowFactory;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.CountryRepository;
import ru.valvonex.pivi.HomerPiviRequesterV2;
import ru.valvonex.pivi.HomerPiviRequesterV2_Factory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerScreenPresenterComponent {

  // Holds one provider field per binding. Every field starts as null and can be used only after
  // the line that assigns it has run.
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    private Provider<HomerRepository> homerRepositoryProvider;

    private Provider<HomerPiviRequesterV2> homerPiviRequesterV2Provider;

    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<LiveStreamContentCardRocketInteractor> liveStreamContentCardRocketInteractorProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<Auth> authProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<AbTestsManager> abTestsManagerProvider;

    private Provider<ScreenResultProvider> screenResultProvider;

    private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    private Provider<LogoutRocketInteractor> logoutRocketInteractorProvider;

    private Provider<LogoutScreenPresenter> logoutScreenPresenterProvider;

    private Provider<NoConnectionRocketInteractor> noConnectionRocketInteractorProvider;

    private Provider<ConnectionController> connectionControllerProvider;

    private Provider<AliveRunner> aliveRunnerProvider;

    private Provider<NoConnectionScreenPresenter> noConnectionScreenPresenterProvider;

    private Provider<GoToDownloadsRocketInteractor> goToDownloadsRocketInteractorProvider;

    private Provider<GoToDownloadsScreenPresenter> goToDownloadsScreenPresenterProvider;

    private Provider<Prefetcher> prefetcherProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<LiveStreamContentCardMainBlockInteractor> liveStreamContentCardMainBlockInteractorProvider;

    private Provider<ContentParamsHolder> contentParamsHolderProvider;

    private Provider<FlowKidsAccountRocketInteractor> flowKidsAccountRocketInteractorProvider;

    private Provider<FlowKidsAccountScreenPresenter> flowKidsAccountScreenPresenterProvider;

    private Provider<CountryRepository> countryRepositoryFlowProvider;

    private Provider<FlowVpnForbiddenScreenPresenter> flowVpnForbiddenScreenPresenterProvider;

    private Provider<LiveStreamBroadcastBlockInteractor> liveStreamBroadcastBlockInteractorProvider;

    private Provider<OnlyWifiDownloadRestrictionRocketInteractor> onlyWifiDownloadRestrictionRocketInteractorProvider;

    private Provider<OnlyWifiDownloadRestrictionScreenPresenter> onlyWifiDownloadRestrictionScreenPresenterProvider;

    private Provider<ContinueWatchNavigationInteractor> continueWatchNavigationInteractorProvider;

    private Provider<UserSettings> userSettingsProvider;

    private Provider<ContinueWatchStateFactory> continueWatchStateFactoryProvider;

    private Provider<ContinueWatchRocketInteractor> continueWatchRocketInteractorProvider;

    private Provider<ContinueWatchScreenPresenter> continueWatchScreenPresenterProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<LiveStreamContentCardWatchAlsoBlockInteractor> liveStreamContentCardWatchAlsoBlockInteractorProvider;

    private Provider<LocationChangedRocketInteractor> locationChangedRocketInteractorProvider;

    private Provider<LocationChangedScreenPresenter> locationChangedScreenPresenterProvider;

    private Provider<FlowVpnForbiddenRocketInteractor> flowVpnForbiddenRocketInteractorProvider;

    /**
     * Builds the providers for the continue-watch, downloads, Wi-Fi restriction, logout, VPN,
     * no-connection, kids account, location and live stream screens. Each factory keeps the
     * provider reference it was given when it was constructed. So every provider read here but not
     * assigned here must already be set when this method runs. Inside the method, a provider must
     * be assigned before any later line passes it on. If a line moves above its dependency, the
     * factory gets a null provider, and that fails only on the first get().
     */
    private void initialize31(RepositoriesModule repositoriesModuleParam,
        LongClickOnBoardingModule longClickOnBoardingModuleParam,
        MainComponent mainComponentParam) {
      // DoubleCheck runs the wrapped factory at most once and returns the same instance to every
      // later get(), across threads too. The cached instance lives in this field, so it is shared
      // for the lifetime of this component, not created per screen.
      this.continueWatchStateFactoryProvider = DoubleCheck.provider(new ContinueWatchStateFactory_Factory(stringResourceWrapperProvider))
      ;
      this.continueWatchNavigationInteractorProvider = DoubleCheck.provider(new ContinueWatchNavigationInteractor_Factory(navigatorProvider, userSettingsProvider))
      ;
      this.continueWatchRocketInteractorProvider = DoubleCheck.provider(new ContinueWatchRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider, continueWatchStateFactoryProvider))
      ;
      // Reads the three continue-watch providers assigned just above. This provider is cached, so
      // opening the screen again through this component returns the same presenter object, with
      // whatever state it kept.
      this.continueWatchScreenPresenterProvider = DoubleCheck.provider(new ContinueWatchScreenPresenter_Factory(continueWatchStateFactoryProvider, continueWatchNavigationInteractorProvider, continueWatchRocketInteractorProvider, navigatorProvider, presenterErrorHandlerProvider, screenResultProvider))
      ;
      this.goToDownloadsRocketInteractorProvider = DoubleCheck.provider(new GoToDownloadsRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider))
      ;
      // Each screen from here on follows the same order: its rocket interactor is assigned on the
      // line just before the presenter that takes it.
      this.goToDownloadsScreenPresenterProvider = DoubleCheck.provider(new GoToDownloadsScreenPresenter_Factory(goToDownloadsRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider))
      ;
      this.onlyWifiDownloadRestrictionRocketInteractorProvider = DoubleCheck.provider(new OnlyWifiDownloadRestrictionRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider))
      ;
      this.onlyWifiDownloadRestrictionScreenPresenterProvider = DoubleCheck.provider(new OnlyWifiDownloadRestrictionScreenPresenter_Factory(onlyWifiDownloadRestrictionRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider))
      ;
      this.logoutRocketInteractorProvider = DoubleCheck.provider(new LogoutRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider))
      ;
      this.logoutScreenPresenterProvider = DoubleCheck.provider(new LogoutScreenPresenter_Factory(authProvider, logoutRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, userControllerProvider, abTestsManagerProvider, screenResultProvider, presenterErrorHandlerProvider))
      ;
      this.flowVpnForbiddenRocketInteractorProvider = DoubleCheck.provider(new FlowVpnForbiddenRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider))
      ;
      this.countryRepositoryFlowProvider = new RepositoriesModule_CountryRepositoryFlowFactory(repositoriesModuleParam, cacheManagerProvider);
      // The presenter is cached, so the country repository is requested only when this presenter
      // is first built.
      this.flowVpnForbiddenScreenPresenterProvider = DoubleCheck.provider(new FlowVpnForbiddenScreenPresenter_Factory(flowVpnForbiddenRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, countryRepositoryFlowProvider, screenResultProvider, presenterErrorHandlerProvider))
      ;
      this.noConnectionRocketInteractorProvider = DoubleCheck.provider(new NoConnectionRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider))
      ;
      this.noConnectionScreenPresenterProvider = DoubleCheck.provider(new NoConnectionScreenPresenter_Factory(noConnectionRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, aliveRunnerProvider, connectionControllerProvider, screenResultProvider, presenterErrorHandlerProvider))
      ;
      this.flowKidsAccountRocketInteractorProvider = DoubleCheck.provider(new FlowKidsAccountRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider))
      ;
      this.flowKidsAccountScreenPresenterProvider = DoubleCheck.provider(new FlowKidsAccountScreenPresenter_Factory(flowKidsAccountRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider))
      ;
      this.locationChangedRocketInteractorProvider = DoubleCheck.provider(new LocationChangedRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider))
      ;
      this.locationChangedScreenPresenterProvider = DoubleCheck.provider(new LocationChangedScreenPresenter_Factory(locationChangedRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider))
      ;
      this.liveStreamContentCardRocketInteractorProvider = DoubleCheck.provider(new LiveStreamContentCardRocketInteractor_Factory(rocketProvider))
      ;
      this.homerPiviRequesterV2Provider = new HomerPiviRequesterV2_Factory(piviRetrofitClientProvider);
      this.homerRepositoryProvider = new HomerRepository_Factory(homerPiviRequesterV2Provider);
      // This interactor is cached, so the uncached repository chain above runs once for it. Any
      // other consumer of homerRepositoryProvider would get a separate repository instance, not
      // this one.
      this.liveStreamContentCardMainBlockInteractorProvider = DoubleCheck.provider(new LiveStreamContentCardMainBlockInteractor_Factory(versionInfoProvider, cacheManagerProvider, resourcesWrapperProvider, contentParamsHolderProvider, homerRepositoryProvider, subscriptionControllerProvider))
      ;
      this.liveStreamContentCardWatchAlsoBlockInteractorProvider = DoubleCheck.provider(new LiveStreamContentCardWatchAlsoBlockInteractor_Factory(versionInfoProvider, cacheManagerProvider, resourcesWrapperProvider, subscriptionControllerProvider))
      ;
      this.liveStreamBroadcastBlockInteractorProvider = DoubleCheck.provider(new LiveStreamBroadcastBlockInteractor_Factory(versionInfoProvider, cacheManagerProvider, stringResourceWrapperProvider, prefetcherProvider))
      ;
    }
  }
}
