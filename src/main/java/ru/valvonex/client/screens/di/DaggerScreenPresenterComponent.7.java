package ru.valvonex.client.screens.di;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.billing.interactors.BankCardTemplateProvider_Factory;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor_Factory;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor_Factory;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.ContentCardInteractorsController;
import ru.valvonex.client.screensimpl.contentcard.ContentCardInteractorsController_Factory;
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreenPresenter;
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.BroadcastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardPageStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardPageStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons.ButtonsRowBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.NewSeasonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.guides.MatchGuideInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.meta.MetaBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentCardMuteStateController;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentShieldStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerTechShieldsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailersNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.ContentCardAllEpisodesPopupPresenter;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.ContentCardAllEpisodesPopupPresenter_Factory;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodeItemsInteractor;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodeItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodesNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodesNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodesRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodesRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Holds one provider per dependency of the screen presenters. The fields are not final and stay
   * null until an initialize step assigns them. Any factory built from a field before that point
   * keeps the null.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    private Provider<ActionsBlockInteractor> actionsBlockInteractorProvider;

    private Provider<Activity> activityProvider;

    private Provider<AdditionalMaterialsBlockInteractor> additionalMaterialsBlockInteractorProvider;

    private Provider<AllEpisodeItemsInteractor> allEpisodeItemsInteractorProvider;

    private Provider<AllEpisodesNavigationInteractor> allEpisodesNavigationInteractorProvider;

    private Provider<AllEpisodesRocketInteractor> allEpisodesRocketInteractorProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<BankCardTemplateProvider> bankCardTemplateProvider;

    private Provider<BannerBlockInteractor> bannerBlockInteractorProvider;

    private Provider<BaseNavigationInteractor> baseNavigationInteractorProvider;

    private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

    private Provider<BroadcastBlockInteractor> broadcastBlockInteractorProvider;

    private Provider<BundleBlockInteractor> bundleBlockInteractorProvider;

    private Provider<ButtonsRowBlockInteractor> buttonsRowBlockInteractorProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<CastBlockInteractor> castBlockInteractorProvider;

    private Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

    private Provider<CheckPsAccountAddedInteractor> checkPsAccountAddedInteractorProvider;

    private Provider<CompilationButtonsBlockInteractor> compilationButtonsBlockInteractorProvider;

    private Provider<ContentButtonsBlockInteractor> contentButtonsBlockInteractorProvider;

    private Provider<ContentCardAllEpisodesPopupPresenter> contentCardAllEpisodesPopupPresenterProvider;

    private Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider;

    private Provider<ContentCardInteractorsController> contentCardInteractorsControllerProvider;

    private Provider<ContentCardMuteStateController> contentCardMuteStateControllerProvider;

    private Provider<ContentCardPageStateInteractor> contentCardPageStateInteractorProvider;

    private Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider;

    private Provider<ContentCardScreenPresenter> contentCardScreenPresenterProvider;

    private Provider<ContentParamsHolder> contentParamsHolderProvider;

    private Provider<ContentShieldStateInteractor> contentShieldStateInteractorProvider;

    private Provider<CreatorsBlockInteractor> creatorsBlockInteractorProvider;

    private Provider<DetailsBlockInteractor> detailsBlockInteractorProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<DialogsController> dialogsControllerProvider;

    private Provider<DownloadStorageHandler> downloadStorageProvider;

    private Provider<EmbeddedPlayer> embeddedPlayerProvider;

    private Provider<EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider;

    /**
     * Two different EpisodeProductOptionsInteractor types share a simple name, so this one is
     * fully qualified and its field carries a numeric suffix. The all-episodes interactors below
     * take the unsuffixed contentcard.interactor type, not this one.
     */
    private Provider<ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider2;

    private Provider<EpisodeWatchTimeDataInteractor> episodeWatchTimeDataInteractorProvider;

    private Provider<EpisodesBlockInteractor> episodesBlockInteractorProvider;

    private Provider<EpisodesDataInteractor> episodesDataInteractorProvider;

    private Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

    private Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider;

    private Provider<KeepScreenController> keepScreenControllerProvider;

    private Provider<MainBlockInteractor> mainBlockInteractorProvider;

    private Provider<MatchGuideInteractor> matchGuideInteractorProvider;

    private Provider<MedallionsBlockInteractor> medallionsBlockInteractorProvider;

    private Provider<MetaBlockInteractor> metaBlockInteractorProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<NewSeasonsBlockInteractor> newSeasonsBlockInteractorProvider;

    private Provider<PaymentMethodController> paymentMethodControllerProvider;

    private Provider<PersonsBlockInteractor> personsBlockInteractorProvider;

    private Provider<Prefetcher> prefetcherProvider;

    private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;

    private Provider<RatingBlockInteractor> ratingBlockInteractorProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ScreenResultProvider> screenResultProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    /**
     * Assigns part of the provider graph for the content card screen, its all-episodes popup and
     * the billing helpers. Callers must run it after every provider it reads has been assigned,
     * since none of them are checked for null here.
     */
    @SuppressWarnings("unchecked")
    private void initialize12(final RepositoriesModule repositoriesModule,
        final LongClickOnBoardingModule longClickOnBoardingModule,
        final MainComponent mainComponent) {
      // Order matters throughout this method. A factory keeps the provider references it receives
      // in its constructor, so a provider field read here before it has been assigned would be
      // stored as null and fail only at the first get(). Each field is therefore assigned before
      // any line that passes it on.
      this.trailerTechShieldsStateInteractorProvider = DoubleCheck.provider(new TrailerTechShieldsStateInteractor_Factory(stringResourceWrapperProvider));
      // Reads trailerTechShieldsStateInteractorProvider, so it must follow the line that assigns
      // it.
      this.trailerStateInteractorProvider = DoubleCheck.provider(new TrailerStateInteractor_Factory(contentShieldStateInteractorProvider, trailerTechShieldsStateInteractorProvider));
      this.trailersNavigationInteractorProvider = DoubleCheck.provider(new TrailersNavigationInteractor_Factory(navigatorProvider, trailerDataInteractorProvider, contentCardInfoInteractorProvider));
      // Each get() on these adapters goes back to mainComponent. Nothing is cached at this level.
      this.embeddedPlayerProvider = new EmbeddedPlayerProvider(mainComponent);
      this.contentCardMuteStateControllerProvider = new ContentCardMuteStateControllerProvider(mainComponent);
      this.keepScreenControllerProvider = new KeepScreenControllerProvider(mainComponent);
      // Depends on the three mainComponent-backed providers assigned just above. Those are not
      // wrapped in DoubleCheck, so their instance lifetime is whatever mainComponent hands out,
      // not this component's cache.
      this.trailerBlockInteractorProvider = DoubleCheck.provider(new TrailerBlockInteractor_Factory(contentCardInfoInteractorProvider, trailerDataInteractorProvider, trailerStateInteractorProvider, trailersNavigationInteractorProvider, embeddedPlayerProvider, castBlockInteractorProvider, contentCardMuteStateControllerProvider, trailerRocketInteractorProvider, keepScreenControllerProvider, soleaPrefetcherProvider, versionInfoProvider, deviceIdProvider, rocketProvider, contentParamsHolderProvider));
      // Cached, because the rocket, navigation and block interactors below all read the same
      // watch-also data and must see one shared instance.
      this.watchAlsoDataInteractorProvider = DoubleCheck.provider(new WatchAlsoDataInteractor_Factory(versionInfoProvider, cacheManagerProvider));
      // Left unscoped, so each get() creates a new rocket interactor. The navigation and block
      // interactors built below are each cached once, so they can end up holding two different
      // rocket interactor instances rather than one shared object.
      this.watchAlsoRocketInteractorProvider = new WatchAlsoRocketInteractor_Factory(rocketProvider, contentCardRocketInteractorProvider, watchAlsoDataInteractorProvider, stringResourceWrapperProvider);
      this.watchAlsoNavigationInteractorProvider = DoubleCheck.provider(new WatchAlsoNavigationInteractor_Factory(watchAlsoDataInteractorProvider, navigatorProvider, watchAlsoRocketInteractorProvider));
      this.watchAlsoStateInteractorProvider = DoubleCheck.provider(new WatchAlsoStateInteractor_Factory(contentParamsHolderProvider, appBuildConfigurationProvider, stringResourceWrapperProvider, subscriptionControllerProvider));
      this.watchAlsoBlockInteractorProvider = DoubleCheck.provider(new WatchAlsoBlockInteractor_Factory(contentCardInfoInteractorProvider, watchAlsoDataInteractorProvider, watchAlsoNavigationInteractorProvider, prefetcherProvider, watchAlsoRocketInteractorProvider, watchAlsoStateInteractorProvider, contentParamsHolderProvider));
      // Not wrapped in DoubleCheck, so each get() builds a new controller over the shared block
      // interactors. Both trailerBlockInteractorProvider and watchAlsoBlockInteractorProvider must
      // be assigned before this line, or the controller factory would hold null for them.
      this.contentCardInteractorsControllerProvider = new ContentCardInteractorsController_Factory(actionsBlockInteractorProvider, additionalMaterialsBlockInteractorProvider, bannerBlockInteractorProvider, bundleBlockInteractorProvider, buttonsRowBlockInteractorProvider, castBlockInteractorProvider, compilationButtonsBlockInteractorProvider, contentButtonsBlockInteractorProvider, creatorsBlockInteractorProvider, detailsBlockInteractorProvider, episodesBlockInteractorProvider, mainBlockInteractorProvider, matchGuideInteractorProvider, medallionsBlockInteractorProvider, metaBlockInteractorProvider, personsBlockInteractorProvider, ratingBlockInteractorProvider, seasonsBlockInteractorProvider, newSeasonsBlockInteractorProvider, synopsisBlockInteractorProvider, techShieldsBlockInteractorProvider, titleBlockInteractorProvider, broadcastBlockInteractorProvider, trailerBlockInteractorProvider, watchAlsoBlockInteractorProvider, appBuildConfigurationProvider);
      this.contentCardPageStateInteractorProvider = DoubleCheck.provider(new ContentCardPageStateInteractor_Factory(contentParamsHolderProvider));
      this.baseNavigationInteractorProvider = new BaseNavigationInteractor_Factory(navigatorProvider);
      // the screen result provider is passed twice, as two distinct constructor arguments
      this.contentCardScreenPresenterProvider = DoubleCheck.provider(new ContentCardScreenPresenter_Factory(screenResultProvider, presenterErrorHandlerProvider, navigatorProvider, castBlockInteractorProvider, contentCardInteractorsControllerProvider, contentCardInfoInteractorProvider, contentCardPageStateInteractorProvider, contentParamsHolderProvider, handleDownloadInteractorProvider, baseNavigationInteractorProvider, contentCardRocketInteractorProvider, screenResultProvider, prefetcherProvider));
      // Unscoped like the rocket factory above. The popup presenter is cached, so it calls get()
      // once and keeps one items interactor. Any other caller would get a separate instance.
      this.allEpisodeItemsInteractorProvider = new AllEpisodeItemsInteractor_Factory(seasonDataInteractorProvider, contentCardInfoInteractorProvider, resourcesWrapperProvider, episodesDataInteractorProvider, episodeProductOptionsInteractorProvider, episodeWatchTimeDataInteractorProvider, prefetcherProvider, subscriptionControllerProvider);
      this.allEpisodesNavigationInteractorProvider = DoubleCheck.provider(new AllEpisodesNavigationInteractor_Factory(handleDownloadInteractorProvider, dialogsControllerProvider, downloadStorageProvider, castBlockInteractorProvider, resourcesWrapperProvider, navigatorProvider, episodesDataInteractorProvider, episodeWatchTimeDataInteractorProvider, contentCardInfoInteractorProvider, episodeProductOptionsInteractorProvider, seasonDataInteractorProvider, homerContentCardButtonsInteractorProvider));
      this.allEpisodesRocketInteractorProvider = DoubleCheck.provider(new AllEpisodesRocketInteractor_Factory(episodesDataInteractorProvider, stringResourceWrapperProvider, episodeProductOptionsInteractorProvider, contentCardInfoInteractorProvider, seasonDataInteractorProvider, rocketProvider));
      // Built from the three all-episodes interactors assigned on the lines directly above. Moving
      // this line earlier would hand the factory null providers.
      this.contentCardAllEpisodesPopupPresenterProvider = DoubleCheck.provider(new ContentCardAllEpisodesPopupPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, allEpisodeItemsInteractorProvider, allEpisodesNavigationInteractorProvider, allEpisodesRocketInteractorProvider));
      this.activityProvider = new ActivityProvider(mainComponent);
      // Takes activityProvider, so the ActivityProvider assignment on the previous line has to
      // stay ahead of it.
      this.bankCardTemplateProvider = new BankCardTemplateProvider_Factory(activityProvider);
      // This factory needs no dependencies, so it comes from the static create() rather than a
      // constructor. DoubleCheck still limits it to one instance per component.
      this.chatContextDataInteractorProvider = DoubleCheck.provider(ChatContextDataInteractor_Factory.create());
      // The billing repository provider must already be assigned when this runs. This factory is
      // unscoped, so every get() returns a fresh interactor.
      this.checkPsAccountAddedInteractorProvider = new CheckPsAccountAddedInteractor_Factory(provideBillingRepositoryProvider);
      // Assigned last because nothing in this method reads it. A later consumer still needs it set
      // before its own factory is built.
      this.paymentMethodControllerProvider = new PaymentMethodControllerProvider(mainComponent);
    }
  }
}
