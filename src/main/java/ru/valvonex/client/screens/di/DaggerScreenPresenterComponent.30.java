package ru.valvonex.client.screens.di;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor;
import ru.valvonex.client.appcore.interactor.SetRateContentInteractor;
import ru.valvonex.client.appcore.interactor.SetRateContentInteractor_Factory;
import ru.valvonex.client.appcore.repository.SetRateContentRepository;
import ru.valvonex.client.appcore.repository.SetRateContentRepository_Factory;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FlowItemsRepository;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.player.FlowPreloadController;
import ru.valvonex.client.screens.interactor.ContentRequestInteractor;
import ru.valvonex.client.screens.repository.CheckContentRateRepository;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;
import ru.valvonex.client.screensimpl.flow.FlowNavigationInteractor;
import ru.valvonex.client.screensimpl.flow.FlowScreenRocketInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksController;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider;
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinitySaveSeenItemsInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenPresenter;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityFlowContentHorizontalBlockInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityFlowContentHorizontalBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityLandingInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityLandingInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.collection.InfinityCollectionInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.promo.InfinityMatchRepository;
import ru.valvonex.client.screensimpl.infinity.blocks.promo.InfinityMatchRepository_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.promo.InfinityPromoInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.promo.InfinityPromoInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.top10.InfinityTop10Interactor;
import ru.valvonex.client.screensimpl.infinity.blocks.top10.InfinityTop10Interactor_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.top10.InfinityTop10Repository;
import ru.valvonex.client.screensimpl.infinity.blocks.top10.InfinityTop10Repository_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.unfinished.InfinityUnfinishedInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.unfinished.InfinityUnfinishedInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.unfinished.InfinityUnfinishedRepository;
import ru.valvonex.client.screensimpl.infinity.blocks.unfinished.InfinityUnfinishedRepository_Factory;
import ru.valvonex.client.screensimpl.infinity.player.InfinityFlowVideoInteractor;
import ru.valvonex.client.screensimpl.infinity.player.InfinityFlowVideoInteractor_Factory;
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuInteractor;
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuInteractor_Factory;
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuRocketInteractor;
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuScreenPresenter;
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.infinityratecontent.InfinityRateContentRocketInteractor;
import ru.valvonex.client.screensimpl.infinityratecontent.InfinityRateContentRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.infinityratecontent.InfinityRateContentScreenPresenter;
import ru.valvonex.client.screensimpl.infinityratecontent.InfinityRateContentScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenageconfirmation.AgeConfirmationRocketInteractor;
import ru.valvonex.client.screensimpl.screenageconfirmation.AgeConfirmationRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenageconfirmation.AgeConfirmationScreenPresenter;
import ru.valvonex.client.screensimpl.screenageconfirmation.AgeConfirmationScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.interactor.ChangePaymentMethodResultRocketInteractor;
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.interactor.ChangePaymentMethodResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction.SimultaneousViewsRestrictionRocketInteractor;
import ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction.SimultaneousViewsRestrictionRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction.SimultaneousViewsRestrictionScreenPresenter;
import ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction.SimultaneousViewsRestrictionScreenPresenter_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideBadAdviceRepositoryFactory;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.flow.BadAdviceRepository;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.tools.persisttask.PersistTasksManager;

/**
 * Dagger-built container for the screen presenters. Bindings are resolved through Provider fields
 * rather than created eagerly, so nothing is constructed until a caller asks for it.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

    /**
     * Holds one Provider per binding. The fields cannot be final because they are assigned in the
     * initialize methods after construction, in dependency order.
     */
    public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
        private Provider<AbTestsManager> abTestsManagerProvider;

        private Provider<Activity> activityProvider;

        private Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider;

        private Provider<AgeConfirmationRocketInteractor> ageConfirmationRocketInteractorProvider;

        private Provider<AgeConfirmationScreenPresenter> ageConfirmationScreenPresenterProvider;

        private Provider<AliveRunner> aliveRunnerProvider;

        private Provider<AppStatesGraph> appStatesGraphProvider;

        private Provider<ICacheManager> cacheManagerProvider;

        private Provider<ChangePaymentMethodResultRocketInteractor> changePaymentMethodResultRocketInteractorProvider;

        private Provider<CheckContentRateRepository> checkContentRateRepositoryProvider;

        private Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider;

        private Provider<ContentRequestInteractor> contentRequestInteractorProvider;

        private Provider<DeviceIdProvider> deviceIdProvider;

        private Provider<EmbeddedPlayer> embeddedPlayerProvider;

        private Provider<FlowItemsRepository> flowItemsRepositoryProvider;

        private Provider<FlowNavigationInteractor> flowNavigationInteractorProvider;

        private Provider<FlowPreloadController> flowPreloadControllerProvider;

        private Provider<FlowScreenRocketInteractor> flowScreenRocketInteractorProvider;

        private Provider<GetMyRateContentInteractor> getMyRateContentInteractorProvider;

        private Provider<InfinityBlocksController> infinityBlocksControllerProvider;

        private Provider<InfinityBlocksProvider> infinityBlocksProvider;

        private Provider<InfinityCollectionInteractor> infinityCollectionInteractorProvider;

        private Provider<InfinityContextMenuInteractor> infinityContextMenuInteractorProvider;

        private Provider<InfinityContextMenuRocketInteractor> infinityContextMenuRocketInteractorProvider;

        private Provider<InfinityContextMenuScreenPresenter> infinityContextMenuScreenPresenterProvider;

        private Provider<InfinityFlowContentHorizontalBlockInteractor> infinityFlowContentHorizontalBlockInteractorProvider;

        private Provider<InfinityFlowVideoInteractor> infinityFlowVideoInteractorProvider;

        private Provider<InfinityLandingInteractor> infinityLandingInteractorProvider;

        private Provider<InfinityMatchRepository> infinityMatchRepositoryProvider;

        private Provider<InfinityNavigationInteractor> infinityNavigationInteractorProvider;

        private Provider<InfinityPromoInteractor> infinityPromoInteractorProvider;

        private Provider<InfinityRateContentRocketInteractor> infinityRateContentRocketInteractorProvider;

        private Provider<InfinityRateContentScreenPresenter> infinityRateContentScreenPresenterProvider;

        private Provider<InfinitySaveSeenItemsInteractor> infinitySaveSeenItemsInteractorProvider;

        private Provider<InfinityScreenPresenter> infinityScreenPresenterProvider;

        private Provider<InfinityScreenRocketInteractor> infinityScreenRocketInteractorProvider;

        private Provider<InfinityTop10Interactor> infinityTop10InteractorProvider;

        private Provider<InfinityTop10Repository> infinityTop10RepositoryProvider;

        private Provider<InfinityUnfinishedInteractor> infinityUnfinishedInteractorProvider;

        private Provider<InfinityUnfinishedRepository> infinityUnfinishedRepositoryProvider;

        private Provider<KeepScreenController> keepScreenControllerProvider;

        private Provider<ActivityCallbacksProvider> lifecycleProvider;

        private Provider<LongClickContentController> longClickContentControllerProvider;

        private Provider<Navigator> navigatorProvider;

        private Provider<PageInteractor> pageInteractorProvider;

        private Provider<PerformanceMeter> performanceMeterProvider;

        private Provider<PersistTasksManager> persistTasksManagerProvider;

        private Provider<Prefetcher> prefetcherProvider;

        private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

        private Provider<BadAdviceRepository> provideBadAdviceRepositoryProvider;

        private Provider<BillingRepository> provideBillingRepositoryFlowProvider;

        private Provider<LandingRepository> provideLandingRepositoryProvider;

        private Provider<ResourcesWrapper> resourcesWrapperProvider;

        private Provider<Rocket> rocketProvider;

        private Provider<ScreenResultProvider> screenResultProvider;

        private Provider<SetRateContentInteractor> setRateContentInteractorProvider;

        private Provider<SetRateContentRepository> setRateContentRepositoryProvider;

        private Provider<SimultaneousViewsRestrictionRocketInteractor> simultaneousViewsRestrictionRocketInteractorProvider;

        private Provider<SimultaneousViewsRestrictionScreenPresenter> simultaneousViewsRestrictionScreenPresenterProvider;

        /**
         * Fills this group of providers. Order matters: each factory keeps the Provider objects it
         * is handed at construction. A field that is still null at that moment stays null inside
         * the factory and fails only on the first get().
         */
        private void initialize33(final RepositoriesModule repositoriesModuleParam,
                final LongClickOnBoardingModule longClickOnBoardingModuleParam,
                final MainComponent mainComponentParam) {
            this.infinityMatchRepositoryProvider = DoubleCheck.provider(new InfinityMatchRepository_Factory(versionInfoProvider));
            // The horizontal-block and promo interactors receive the same scoped repository, so
            // they see the same repository state.
            this.infinityFlowContentHorizontalBlockInteractorProvider = DoubleCheck.provider(new InfinityFlowContentHorizontalBlockInteractor_Factory(infinityMatchRepositoryProvider, resourcesWrapperProvider, prefetcherProvider));
            // DoubleCheck gives one instance per component. It is created on the first get(), with
            // thread-safe double-checked locking.
            this.infinityFlowVideoInteractorProvider = DoubleCheck.provider(new InfinityFlowVideoInteractor_Factory(flowItemsRepositoryProvider, flowPreloadControllerProvider));
            // Relies on infinityNavigationInteractorProvider and
            // infinityScreenRocketInteractorProvider already being set by an earlier initialize
            // step.
            this.infinityLandingInteractorProvider = DoubleCheck.provider(new InfinityLandingInteractor_Factory(pageInteractorProvider, provideLandingRepositoryProvider, infinityNavigationInteractorProvider, infinityScreenRocketInteractorProvider));
            this.infinityPromoInteractorProvider = DoubleCheck.provider(new InfinityPromoInteractor_Factory(infinityMatchRepositoryProvider, resourcesWrapperProvider, infinityNavigationInteractorProvider, infinityScreenRocketInteractorProvider, infinityBlocksProvider, prefetcherProvider));
            // The top-10 and unfinished repositories are each scoped separately. They share
            // versionInfoProvider and cacheManagerProvider but are never the same object.
            this.infinityTop10RepositoryProvider = DoubleCheck.provider(new InfinityTop10Repository_Factory(versionInfoProvider, cacheManagerProvider));
            this.infinityTop10InteractorProvider = DoubleCheck.provider(new InfinityTop10Interactor_Factory(infinityTop10RepositoryProvider, infinityNavigationInteractorProvider, infinityScreenRocketInteractorProvider, infinityBlocksProvider, prefetcherProvider, soleaPrefetcherProvider, resourcesWrapperProvider));
            this.infinityUnfinishedRepositoryProvider = DoubleCheck.provider(new InfinityUnfinishedRepository_Factory(versionInfoProvider, cacheManagerProvider));
            this.infinityUnfinishedInteractorProvider = DoubleCheck.provider(new InfinityUnfinishedInteractor_Factory(aliveRunnerProvider, infinityUnfinishedRepositoryProvider, resourcesWrapperProvider, infinityNavigationInteractorProvider, infinityScreenRocketInteractorProvider, infinityBlocksProvider, watchHistoryControllerProvider, prefetcherProvider));
            this.performanceMeterProvider = new PerformanceMeterProvider(mainComponentParam);
            // Every provider listed here must already be assigned. The argument order must match
            // the InfinityScreenPresenter_Factory constructor exactly, because many parameters
            // could be mixed up without a compile error. Nothing is built yet; the presenter and
            // its graph are created on the first get(), once per component.
            this.infinityScreenPresenterProvider = DoubleCheck.provider(new InfinityScreenPresenter_Factory(abTestsManagerProvider, appStatesGraphProvider, infinityBlocksProvider, flowScreenRocketInteractorProvider, infinityBlocksControllerProvider, infinityCollectionInteractorProvider, infinityFlowContentHorizontalBlockInteractorProvider, infinityFlowVideoInteractorProvider, infinityLandingInteractorProvider, infinityNavigationInteractorProvider, infinityPromoInteractorProvider, infinityScreenRocketInteractorProvider, infinitySaveSeenItemsInteractorProvider, infinityTop10InteractorProvider, infinityUnfinishedInteractorProvider, turkDiziStateInteractorProvider, performanceMeterProvider, resourcesWrapperProvider, subscriptionControllerProvider, userControllerProvider, versionInfoProvider, superVpkControllerModuleProvider, activityProvider, lifecycleProvider, addOrRemoveFavouriteInteractorProvider, aliveRunnerProvider, provideBillingRepositoryFlowProvider, deviceIdProvider, embeddedPlayerProvider, flowNavigationInteractorProvider, keepScreenControllerProvider, navigatorProvider, presenterErrorHandlerProvider, rocketProvider, screenResultProvider));
            // Not wrapped in DoubleCheck, so each get() returns a new
            // InfinityContextMenuRocketInteractor.
            this.infinityContextMenuRocketInteractorProvider = new InfinityContextMenuRocketInteractor_Factory(resourcesWrapperProvider, rocketProvider);
            this.provideBadAdviceRepositoryProvider = new RepositoriesModule_ProvideBadAdviceRepositoryFactory(repositoriesModuleParam, versionInfoProvider);
            // The context-menu interactor is scoped, so the BadAdviceRepository it obtains on
            // creation is kept for the component's lifetime, even though the binding itself is
            // unscoped.
            this.infinityContextMenuInteractorProvider = DoubleCheck.provider(new InfinityContextMenuInteractor_Factory(checkInFavouriteRepositoryProvider, checkContentRateRepositoryProvider, provideBadAdviceRepositoryProvider));
            this.infinityContextMenuScreenPresenterProvider = DoubleCheck.provider(new InfinityContextMenuScreenPresenter_Factory(screenResultProvider, presenterErrorHandlerProvider, infinityContextMenuRocketInteractorProvider, infinityContextMenuInteractorProvider, longClickContentControllerProvider, contentRequestInteractorProvider, navigatorProvider));
            // Unscoped: a new InfinityRateContentRocketInteractor for each request.
            this.infinityRateContentRocketInteractorProvider = new InfinityRateContentRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider);
            this.persistTasksManagerProvider = new PersistTasksManagerProvider(mainComponentParam);
            this.setRateContentRepositoryProvider = new SetRateContentRepository_Factory(versionInfoProvider, persistTasksManagerProvider);
            this.setRateContentInteractorProvider = new SetRateContentInteractor_Factory(setRateContentRepositoryProvider);
            // The scoped presenter takes the unscoped providers. Any fresh interactors it requests
            // later are new objects, not shared with other presenters.
            this.infinityRateContentScreenPresenterProvider = DoubleCheck.provider(new InfinityRateContentScreenPresenter_Factory(screenResultProvider, presenterErrorHandlerProvider, infinityRateContentRocketInteractorProvider, getMyRateContentInteractorProvider, setRateContentInteractorProvider, navigatorProvider));
            this.ageConfirmationRocketInteractorProvider = DoubleCheck.provider(new AgeConfirmationRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
            // Relies on stringResourceWrapperProvider and userSettingsProvider having been
            // assigned earlier. Otherwise the factory keeps null and fails on first use.
            this.ageConfirmationScreenPresenterProvider = DoubleCheck.provider(new AgeConfirmationScreenPresenter_Factory(ageConfirmationRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, userSettingsProvider, screenResultProvider, presenterErrorHandlerProvider));
            this.simultaneousViewsRestrictionRocketInteractorProvider = DoubleCheck.provider(new SimultaneousViewsRestrictionRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
            this.simultaneousViewsRestrictionScreenPresenterProvider = DoubleCheck.provider(new SimultaneousViewsRestrictionScreenPresenter_Factory(simultaneousViewsRestrictionRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider));
            // Unscoped: each get() yields a new ChangePaymentMethodResultRocketInteractor. It is
            // the last binding set in this step, so later steps may depend on it.
            this.changePaymentMethodResultRocketInteractorProvider = new ChangePaymentMethodResultRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider);
        }
    }
}
