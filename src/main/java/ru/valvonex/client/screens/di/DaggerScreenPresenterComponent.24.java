package ru.valvonex.client.screens.di;
import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor;
import ru.valvonex.client.appcore.tipguide.TipGuideController;
import ru.valvonex.client.appcore.tipguide.interactor.TipGuideRocketInteractor;
import ru.valvonex.client.appcore.tipguide.interactor.TipGuideRocketInteractor_Factory;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.ContentRequestInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.HistoryFavouritesItemsInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.HistoryFavouritesItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.favourite.interactor.WatchLaterFavouritesItemsInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.WatchLaterFavouritesItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.LongClickContentScreenPresenter;
import ru.valvonex.client.screensimpl.longclickcontent.LongClickContentScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickContentCardInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickContentNavigationInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickDropdownStatesInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentDropdownClicksRocketInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentRateInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentRocketSectionInteractor;
import ru.valvonex.client.screensimpl.main.interactor.LongClickTipGuideInteractor;
import ru.valvonex.client.screensimpl.pincode.PincodeNavigationInteractor;
import ru.valvonex.client.screensimpl.pincode.PincodeNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.pincode.PincodeScreenPresenter;
import ru.valvonex.client.screensimpl.pincode.PincodeScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.pincode.interactor.PincodeRocketInteractor;
import ru.valvonex.client.screensimpl.pincode.interactor.PincodeRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.pincode.interactor.SendPincodeInteractor;
import ru.valvonex.client.screensimpl.pincode.interactor.SendPincodeInteractor_Factory;
import ru.valvonex.client.screensimpl.pincode.interactor.SetPincodeInteractor;
import ru.valvonex.client.screensimpl.pincode.interactor.SetPincodeInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptinfo.ReceiptInfoPopupScreenPresenter;
import ru.valvonex.client.screensimpl.receiptinfo.ReceiptInfoPopupScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoInteractor;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoNavigationInteractor;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoRocketInteractor;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptinfo.repository.ReceiptInfoRepository;
import ru.valvonex.client.screensimpl.receiptinfo.repository.ReceiptInfoRepository_Factory;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListNavigationInteractor;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.CollectionsInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.CollectionsInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.MetaGenresInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.MetaGenresInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SuggestionsInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SuggestionsInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.MetaGenresRepository;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.MetaGenresRepository_Factory;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.SuggestionsRepository;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.SuggestionsRepository_Factory;
import ru.valvonex.client.screensimpl.tvplus.TvPlusPageInteractor;
import ru.valvonex.client.screensimpl.tvplus.TvPlusPageInteractor_Factory;
import ru.valvonex.client.screensimpl.tvplus.TvPlusScreenRocketInteractor;
import ru.valvonex.client.screensimpl.tvplus.TvPlusScreenRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_BlocksRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BlocksRepository;
import ru.valvonex.pivi.PincodePiviRequester;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Holds the presenter component implementation. Nothing here is meant to be edited by hand;
 * binding changes belong in the modules and constructors it wires.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

    /**
     * Each field is null until an initialize step assigns it. A factory built from a null field
     * keeps that null and fails only when get() is first called, not when it is wired.
     */
    public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
        private Provider<View> activityContentViewProvider;
        private Provider<AliveRunner> aliveRunnerProvider;
        private Provider<AppBuildConfiguration> appBuildConfigurationProvider;
        private Provider<AppStatesGraph> appStatesGraphProvider;
        private Provider<Auth> authProvider;
        private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;
        private Provider<BlocksRepository> blocksRepositoryProvider;
        private Provider<ICacheManager> cacheManagerProvider;
        private Provider<CollectionsInteractor> collectionsInteractorProvider;
        private Provider<ConfirmEmailInteractor> confirmEmailInteractorProvider;
        private Provider<ContentRequestInteractor> contentRequestInteractorProvider;
        private Provider<DialogsController> dialogsControllerProvider;
        private Provider<HistoryFavouritesItemsInteractor> historyFavouritesItemsInteractorProvider;
        private Provider<UiKitLoaderController> loaderControllerProvider;
        private Provider<LongClickContentCardInteractor> longClickContentCardInteractorProvider;
        private Provider<LongClickContentController> longClickContentControllerProvider;
        private Provider<LongClickContentDropdownClicksRocketInteractor> longClickContentDropdownClicksRocketInteractorProvider;
        private Provider<LongClickContentNavigationInteractor> longClickContentNavigationInteractorProvider;
        private Provider<LongClickContentRateInteractor> longClickContentRateInteractorProvider;
        private Provider<LongClickContentRocketSectionInteractor> longClickContentRocketSectionInteractorProvider;
        private Provider<LongClickContentScreenPresenter> longClickContentScreenPresenterProvider;
        private Provider<LongClickDropdownStatesInteractor> longClickDropdownStatesInteractorProvider;
        private Provider<MetaGenresInteractor> metaGenresInteractorProvider;
        private Provider<MetaGenresRepository> metaGenresRepositoryProvider;
        private Provider<Navigator> navigatorProvider;
        private Provider<PincodeNavigationInteractor> pincodeNavigationInteractorProvider;
        private Provider<PincodePiviRequester> pincodePiviRequesterProvider;
        private Provider<PincodeRocketInteractor> pincodeRocketInteractorProvider;
        private Provider<PincodeScreenPresenter> pincodeScreenPresenterProvider;
        private Provider<PreferencesManager> preferencesManagerProvider;
        private Provider<Prefetcher> prefetcherProvider;
        private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;
        private Provider<ru.valvonex.modelrepository.rx.ContentRepository> provideContentRepositoryImplProvider;
        private Provider<ru.valvonex.modelrepository.rx.UserRepository> provideUserRepositoryProvider;
        private Provider<ReceiptInfoInteractor> receiptInfoInteractorProvider;
        private Provider<ReceiptInfoNavigationInteractor> receiptInfoNavigationInteractorProvider;
        private Provider<ReceiptInfoPopupScreenPresenter> receiptInfoPopupScreenPresenterProvider;
        private Provider<ReceiptInfoRepository> receiptInfoRepositoryProvider;
        private Provider<ReceiptInfoRocketInteractor> receiptInfoRocketInteractorProvider;
        private Provider<ReceiptsListNavigationInteractor> receiptsListNavigationInteractorProvider;
        private Provider<ResourcesWrapper> resourcesWrapperProvider;
        private Provider<Rocket> rocketProvider;
        private Provider<ScreenResultProvider> screenResultProvider;
        private Provider<SendPincodeInteractor> sendPincodeInteractorProvider;
        private Provider<SetPincodeInteractor> setPincodeInteractorProvider;
        private Provider<StringResourceWrapper> stringResourceWrapperProvider;
        private Provider<SubscriptionController> subscriptionControllerProvider;
        private Provider<SuggestionsInteractor> suggestionsInteractorProvider;
        private Provider<SuggestionsRepository> suggestionsRepositoryProvider;
        private Provider<TipGuideController> tipGuideControllerProvider;
        private Provider<LongClickTipGuideInteractor> tipGuideInteractorProvider;
        private Provider<TipGuideRocketInteractor> tipGuideRocketInteractorProvider;
        private Provider<TvPlusPageInteractor> tvPlusPageInteractorProvider;
        private Provider<TvPlusScreenRocketInteractor> tvPlusScreenRocketInteractorProvider;
        private Provider<UserController> userControllerProvider;
        private Provider<UserSettings> userSettingsProvider;
        private Provider<VersionInfoProvider.Runner> versionInfoProvider;
        private Provider<WatchHistoryController> watchHistoryControllerProvider;
        private Provider<WatchLaterFavouritesItemsInteractor> watchLaterFavouritesItemsInteractorProvider;

        /**
         * Order matters throughout this method. Each factory constructor receives the current
         * value of the provider fields passed to it, so every provider must be assigned before the
         * line that passes it on. Providers read here but not assigned here, such as
         * rocketProvider and versionInfoProvider, must already be set when this method runs.
         */
        private void initialize28(final RepositoriesModule repositoriesModule, final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
            tipGuideRocketInteractorProvider = new TipGuideRocketInteractor_Factory(this.rocketProvider);
            // Not wrapped in DoubleCheck, so every get() goes straight to this provider and the
            // component caches nothing.
            tipGuideControllerProvider = new TipGuideControllerProvider(mainComponent);
            // Relies on tipGuideRocketInteractorProvider and tipGuideControllerProvider from the
            // two lines above. If they were moved below, this factory would hold null.
            tipGuideInteractorProvider = new LongClickOnBoardingModule_TipGuideInteractorFactory(longClickOnBoardingModule, resourcesWrapperProvider, activityContentViewProvider, tipGuideRocketInteractorProvider, preferencesManagerProvider, userControllerProvider, tipGuideControllerProvider);
            // DoubleCheck.provider memoizes the first instance behind a lock. Two get() calls on
            // this component return the same presenter, and its fifteen dependencies are resolved
            // only once. The argument order must match the factory's constructor exactly, because
            // several parameters are providers of unrelated types.
            this.longClickContentScreenPresenterProvider = DoubleCheck.provider(new LongClickContentScreenPresenter_Factory(this.rocketProvider, this.baseScreenDependenciesProvider, this.screenResultProvider, this.stringResourceWrapperProvider, this.longClickContentNavigationInteractorProvider, this.longClickContentControllerProvider, this.subscriptionControllerProvider, this.longClickDropdownStatesInteractorProvider, this.longClickContentCardInteractorProvider, this.contentRequestInteractorProvider, this.longClickContentRocketSectionInteractorProvider, this.longClickContentDropdownClicksRocketInteractorProvider, this.longClickContentRateInteractorProvider, this.tipGuideInteractorProvider, this.watchHistoryControllerProvider));
            this.blocksRepositoryProvider = new RepositoriesModule_BlocksRepositoryFactory(repositoriesModule);
            // Scoped, so the TvPlus screen shares one page interactor per component.
            this.tvPlusPageInteractorProvider = DoubleCheck.provider(new TvPlusPageInteractor_Factory(this.blocksRepositoryProvider, this.versionInfoProvider));
            this.tvPlusScreenRocketInteractorProvider = DoubleCheck.provider(new TvPlusScreenRocketInteractor_Factory(this.rocketProvider, this.stringResourceWrapperProvider));
            // The watch-later and history interactors take the same two inputs but are separate
            // bindings. Each is scoped on its own, so they never share an instance.
            this.watchLaterFavouritesItemsInteractorProvider = DoubleCheck.provider(new WatchLaterFavouritesItemsInteractor_Factory(this.prefetcherProvider, this.versionInfoProvider));
            this.historyFavouritesItemsInteractorProvider = DoubleCheck.provider(new HistoryFavouritesItemsInteractor_Factory(this.prefetcherProvider, this.versionInfoProvider));
            // Left unscoped. The scoped pincode presenter calls get() once, so it holds a single
            // instance. Any other consumer of this provider gets a fresh one on every get().
            pincodeNavigationInteractorProvider = new PincodeNavigationInteractor_Factory(navigatorProvider, authProvider, loaderControllerProvider, userSettingsProvider, dialogsControllerProvider, aliveRunnerProvider, screenResultProvider, appStatesGraphProvider, userControllerProvider);
            sendPincodeInteractorProvider = new SendPincodeInteractor_Factory(this.provideUserRepositoryProvider);
            // This is the only pincode interactor wrapped in DoubleCheck, so all its consumers
            // share one instance. The send and set interactors are rebuilt on every get().
            pincodeRocketInteractorProvider = DoubleCheck.provider(new PincodeRocketInteractor_Factory(this.rocketProvider, this.stringResourceWrapperProvider, this.userControllerProvider));
            setPincodeInteractorProvider = new SetPincodeInteractor_Factory(this.userControllerProvider, this.versionInfoProvider, this.pincodePiviRequesterProvider);
            this.pincodeScreenPresenterProvider = DoubleCheck.provider(new PincodeScreenPresenter_Factory(this.userControllerProvider, this.pincodeNavigationInteractorProvider, this.stringResourceWrapperProvider, this.aliveRunnerProvider, this.sendPincodeInteractorProvider, this.confirmEmailInteractorProvider, this.pincodeRocketInteractorProvider, this.setPincodeInteractorProvider, this.appBuildConfigurationProvider, this.navigatorProvider, this.userSettingsProvider, this.versionInfoProvider, this.screenResultProvider, this.presenterErrorHandlerProvider));
            metaGenresRepositoryProvider = new MetaGenresRepository_Factory(cacheManagerProvider);
            metaGenresInteractorProvider = DoubleCheck.provider(new MetaGenresInteractor_Factory(versionInfoProvider, metaGenresRepositoryProvider, prefetcherProvider));
            suggestionsRepositoryProvider = new SuggestionsRepository_Factory(versionInfoProvider);
            this.suggestionsInteractorProvider = DoubleCheck.provider(new SuggestionsInteractor_Factory(suggestionsRepositoryProvider, prefetcherProvider));
            // Takes the content repository through provideContentRepositoryImplProvider, which
            // this method reads but does not assign.
            this.collectionsInteractorProvider = DoubleCheck.provider(new CollectionsInteractor_Factory(provideContentRepositoryImplProvider, prefetcherProvider, versionInfoProvider));
            this.receiptInfoNavigationInteractorProvider = new ReceiptInfoNavigationInteractor_Factory(navigatorProvider);
            this.receiptInfoRepositoryProvider = new ReceiptInfoRepository_Factory(this.versionInfoProvider, this.cacheManagerProvider);
            this.receiptInfoInteractorProvider = new ReceiptInfoInteractor_Factory(receiptInfoRepositoryProvider, this.prefetcherProvider);
            this.receiptInfoRocketInteractorProvider = new ReceiptInfoRocketInteractor_Factory(this.rocketProvider);
            this.receiptInfoPopupScreenPresenterProvider = DoubleCheck.provider(new ReceiptInfoPopupScreenPresenter_Factory(this.rocketProvider, this.screenResultProvider, this.baseScreenDependenciesProvider, this.stringResourceWrapperProvider, this.receiptInfoNavigationInteractorProvider, this.receiptInfoInteractorProvider, this.receiptInfoRocketInteractorProvider));
            // Unscoped, so each get() returns a new navigation interactor built around the current
            // navigatorProvider.
            this.receiptsListNavigationInteractorProvider = new ReceiptsListNavigationInteractor_Factory(this.navigatorProvider);
        }

    }
}
