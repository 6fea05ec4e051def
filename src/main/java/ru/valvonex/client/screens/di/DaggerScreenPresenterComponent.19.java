package ru.valvonex.client.screens.di;

import android.app.Activity;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.CastUiSdkHelper;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.NotificationsSettings;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.FadingContentScreenPresenter;
import ru.valvonex.client.screensimpl.fadedcontent.FadingContentScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CancelPreorderInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CancelPreorderInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CastInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CastInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentActionsInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentActionsInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.FadingEpisodeClickRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.FadingEpisodeClickRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.RecommendationsRequestInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.AdditionalButtonsRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.AdditionalButtonsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.ContentBackgroundRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.ContentBackgroundRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.ContentRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.ContentRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonClickInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonClickInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonsSectionImpressionInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonsSectionImpressionInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.SeeAlsoRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.SeeAlsoRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CancelPreorderRepository;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CancelPreorderRepository_Factory;
import ru.valvonex.client.screensimpl.screensupervpk.SuperVpkNavigationInteractor;
import ru.valvonex.client.screensimpl.screensupervpk.SuperVpkNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screensupervpk.SuperVpkScreenPresenter;
import ru.valvonex.client.screensimpl.screensupervpk.SuperVpkScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensupervpk.interactor.SuperVpkRocketInteractor;
import ru.valvonex.client.screensimpl.screensupervpk.interactor.SuperVpkRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.sharecontent.ShareContentScreenPresenter;
import ru.valvonex.client.screensimpl.sharecontent.ShareContentScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.sharecontent.interactor.ShareContentNavigationInteractor;
import ru.valvonex.client.screensimpl.sharecontent.interactor.ShareContentNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.sharecontent.interactor.ShareContentRocketInteractor;
import ru.valvonex.client.screensimpl.sharecontent.interactor.ShareContentRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreenPresenter;
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.supervpkmodern.interactor.SuperVpkModernNavigationInteractor;
import ru.valvonex.client.screensimpl.supervpkmodern.interactor.SuperVpkModernNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.supervpkmodern.interactor.SuperVpkModernRocketInteractor;
import ru.valvonex.client.screensimpl.supervpkmodern.interactor.SuperVpkModernRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.supervpkstories.interactor.SuperVpkStoriesNavigationInteractor;
import ru.valvonex.client.screensimpl.supervpkstories.interactor.SuperVpkStoriesNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.supervpkstories.interactor.SuperVpkStoriesRocketInteractor;
import ru.valvonex.client.screensimpl.supervpkstories.interactor.SuperVpkStoriesRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideSuperVpkRepositoryFlowFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.SuperVpkRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class DaggerScreenPresenterComponent {

    public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
        private Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider;

        private Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

        private Provider<SubscriptionController> subscriptionControllerProvider;

        private Provider<CastUiSdkHelper> castControllerProvider;

        private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

        private Provider<Navigator> navigatorProvider;

        private Provider<ContentNavigationInteractor> contentNavigationInteractorProvider;

        private Provider<Rocket> rocketProvider;

        private Provider<AppStatesGraph> appStatesGraphProvider;

        private Provider<UserController> userControllerProvider;

        private Provider<StringResourceWrapper> stringResourceWrapperProvider;

        private Provider<ResourcesWrapper> resourcesWrapperProvider;

        private Provider<NotificationsController> notificationsControllerProvider;

        private Provider<IntentStarter> intentStarterProvider;

        private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

        private Provider<ContentCardInteractor> contentCardInteractorProvider;

        private Provider<CreatorsRequestInteractor> creatorsRequestInteractorProvider;

        private Provider<RecommendationsRequestInteractor> recommendationsRequestInteractorProvider;

        private Provider<ContentRocketInteractor> contentRocketInteractorProvider;

        private Provider<ContentBackgroundRocketInteractor> contentBackgroundRocketInteractorProvider;

        private Provider<VersionInfoProvider.Runner> versionInfoProvider;

        private Provider<CancelPreorderRepository> cancelPreorderRepositoryProvider;

        private Provider<CancelPreorderInteractor> cancelPreorderInteractorProvider;

        private Provider<CastInteractor> castInteractorProvider;

        private Provider<PersonsSectionImpressionInteractor> personsSectionImpressionInteractorProvider;

        private Provider<PersonClickInteractor> personClickInteractorProvider;

        private Provider<FadingEpisodeClickRocketInteractor> fadingEpisodeClickRocketInteractorProvider;

        private Provider<AdditionalButtonsRocketInteractor> additionalButtonsRocketInteractorProvider;

        private Provider<SeeAlsoRocketInteractor> seeAlsoRocketInteractorProvider;

        private Provider<NotificationsSettings> notificationsListenerProvider;

        private Provider<ContentActionsInteractor> contentActionsInteractorProvider;

        private Provider<LongClickContentController> longClickContentControllerProvider;

        private Provider<EmbeddedPlayer> embeddedPlayerProvider;

        private Provider<FadingContentScreenPresenter> fadingContentScreenPresenterProvider;

        private Provider<SuperVpkNavigationInteractor> superVpkNavigationInteractorProvider;

        private Provider<SuperVpkRocketInteractor> superVpkRocketInteractorProvider;

        private Provider<SuperVpkRepository> provideSuperVpkRepositoryFlowProvider;

        private Provider<AliveRunner> aliveRunnerProvider;

        private Provider<ScreenResultProvider> screenResultProvider;

        private Provider<SuperVpkScreenPresenter> superVpkScreenPresenterProvider;

        private Provider<SuperVpkModernRocketInteractor> superVpkModernRocketInteractorProvider;

        private Provider<SuperVpkModernNavigationInteractor> superVpkModernNavigationInteractorProvider;

        private Provider<SuperVpkModernScreenPresenter> superVpkModernScreenPresenterProvider;

        private Provider<ShareContentRocketInteractor> shareContentRocketInteractorProvider;

        private Provider<ShareContentNavigationInteractor> shareContentNavigationInteractorProvider;

        private Provider<Context> contextProvider;

        private Provider<Activity> activityProvider;

        private Provider<ShareContentScreenPresenter> shareContentScreenPresenterProvider;

        private Provider<SuperVpkStoriesRocketInteractor> superVpkStoriesRocketInteractorProvider;

        private Provider<SuperVpkStoriesNavigationInteractor> superVpkStoriesNavigationInteractorProvider;

        /**
         * Assigns the providers for the faded-content, SuperVpk, share-content and
         * SuperVpk-stories screens. Fields such as rocketProvider, navigatorProvider and
         * versionInfoProvider are read here but not set, so they must already be assigned before
         * this runs. Each factory keeps the provider reference it is given at construction, so a
         * field that is still null here stays null inside that factory.
         */
        private void initialize23(final RepositoriesModule repositoriesModule, final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
            // Not wrapped in DoubleCheck, so every get() builds a new ContentRocketInteractor. The
            // fading presenter below is memoized and asks for it only when it is created.
            this.contentRocketInteractorProvider = new ContentRocketInteractor_Factory(rocketProvider, RocketContentPage_Factory.create());
            this.contentBackgroundRocketInteractorProvider = new ContentBackgroundRocketInteractor_Factory(rocketProvider, RocketContentPage_Factory.create());
            // The repository is memoized but the interactor on the next line is not. Every
            // CancelPreorderInteractor made by this component therefore shares one
            // CancelPreorderRepository.
            this.cancelPreorderRepositoryProvider = DoubleCheck.provider(new CancelPreorderRepository_Factory(versionInfoProvider));
            this.cancelPreorderInteractorProvider = new CancelPreorderInteractor_Factory(cancelPreorderRepositoryProvider);
            this.castInteractorProvider = new CastInteractor_Factory(subscriptionControllerProvider, navigatorProvider, castControllerProvider);
            // Must be assigned before personClickInteractorProvider on the next line, which
            // captures this field. Both are memoized, so the click interactor and the fading
            // presenter share the same impression interactor instance.
            this.personsSectionImpressionInteractorProvider = DoubleCheck.provider(new PersonsSectionImpressionInteractor_Factory(rocketProvider, RocketContentPage_Factory.create()));
            this.personClickInteractorProvider = DoubleCheck.provider(new PersonClickInteractor_Factory(rocketProvider, personsSectionImpressionInteractorProvider, RocketContentPage_Factory.create()));
            this.fadingEpisodeClickRocketInteractorProvider = DoubleCheck.provider(new FadingEpisodeClickRocketInteractor_Factory(rocketProvider, RocketContentPage_Factory.create()));
            // Unlike the neighbouring rocket interactors, this one is not memoized, so each get()
            // yields a fresh instance.
            this.additionalButtonsRocketInteractorProvider = new AdditionalButtonsRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider, RocketContentPage_Factory.create());
            this.seeAlsoRocketInteractorProvider = DoubleCheck.provider(new SeeAlsoRocketInteractor_Factory(rocketProvider, RocketContentPage_Factory.create()));
            // Reads from mainComponent and is not wrapped in DoubleCheck here, so no value is
            // cached at this level.
            this.notificationsListenerProvider = new NotificationsListenerProvider(mainComponent);
            // Depends on contentNavigationInteractorProvider, which is only read here. It must be
            // set before this method runs.
            this.contentActionsInteractorProvider = DoubleCheck.provider(new ContentActionsInteractor_Factory(contentNavigationInteractorProvider));
            // Every provider passed here must be assigned first, which is why this line comes
            // after all the interactor providers above. The arguments follow the factory's
            // constructor order, one per presenter dependency, and DoubleCheck gives one presenter
            // per component instance.
            this.fadingContentScreenPresenterProvider = DoubleCheck.provider(new FadingContentScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, contentCardInteractorProvider, creatorsRequestInteractorProvider, recommendationsRequestInteractorProvider, contentNavigationInteractorProvider, resourcesWrapperProvider, userControllerProvider, navigatorProvider, addOrRemoveFavouriteInteractorProvider, contentRocketInteractorProvider, contentBackgroundRocketInteractorProvider, RocketContentPage_Factory.create(), notificationsControllerProvider, intentStarterProvider, handleDownloadInteractorProvider, cancelPreorderInteractorProvider, castInteractorProvider, personsSectionImpressionInteractorProvider, personClickInteractorProvider, fadingEpisodeClickRocketInteractorProvider, additionalButtonsRocketInteractorProvider, seeAlsoRocketInteractorProvider, notificationsListenerProvider, contentActionsInteractorProvider, longClickContentControllerProvider, embeddedPlayerProvider, subscriptionControllerProvider));
            this.superVpkNavigationInteractorProvider = DoubleCheck.provider(new SuperVpkNavigationInteractor_Factory(navigatorProvider));
            this.superVpkRocketInteractorProvider = DoubleCheck.provider(new SuperVpkRocketInteractor_Factory(rocketProvider));
            // Not memoized, so each get() calls the RepositoriesModule provision method again. Any
            // reuse of the SuperVpkRepository depends on that method.
            this.provideSuperVpkRepositoryFlowProvider = new RepositoriesModule_ProvideSuperVpkRepositoryFlowFactory(repositoriesModule);
            // Both SuperVpk interactor providers must be assigned above this line.
            // aliveRunnerProvider and screenResultProvider are only read here and must be set
            // before this method.
            this.superVpkScreenPresenterProvider = DoubleCheck.provider(new SuperVpkScreenPresenter_Factory(appStatesGraphProvider, superVpkNavigationInteractorProvider, superVpkRocketInteractorProvider, versionInfoProvider, aliveRunnerProvider, provideSuperVpkRepositoryFlowProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
            // The modern rocket interactor takes navigatorProvider as well as rocketProvider,
            // unlike the plain SuperVpk rocket interactor.
            this.superVpkModernRocketInteractorProvider = DoubleCheck.provider(new SuperVpkModernRocketInteractor_Factory(rocketProvider, navigatorProvider));
            this.superVpkModernNavigationInteractorProvider = DoubleCheck.provider(new SuperVpkModernNavigationInteractor_Factory(navigatorProvider, resourcesWrapperProvider, userControllerProvider));
            // Consumes the two providers assigned just above, so those lines must stay before this
            // one.
            this.superVpkModernScreenPresenterProvider = DoubleCheck.provider(new SuperVpkModernScreenPresenter_Factory(superVpkModernRocketInteractorProvider, superVpkModernNavigationInteractorProvider, appStatesGraphProvider, embeddedPlayerProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
            this.shareContentRocketInteractorProvider = DoubleCheck.provider(new ShareContentRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider));
            this.shareContentNavigationInteractorProvider = DoubleCheck.provider(new ShareContentNavigationInteractor_Factory(navigatorProvider, resourcesWrapperProvider, userControllerProvider));
            // contextProvider and activityProvider are only read here. They must be assigned
            // before this method runs, or the factory keeps a null reference.
            this.shareContentScreenPresenterProvider = DoubleCheck.provider(new ShareContentScreenPresenter_Factory(shareContentRocketInteractorProvider, shareContentNavigationInteractorProvider, intentStarterProvider, stringResourceWrapperProvider, contextProvider, activityProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
            // The stories interactors are assigned here, but no presenter in this method uses
            // them.
            this.superVpkStoriesRocketInteractorProvider = DoubleCheck.provider(new SuperVpkStoriesRocketInteractor_Factory(rocketProvider));
            this.superVpkStoriesNavigationInteractorProvider = DoubleCheck.provider(new SuperVpkStoriesNavigationInteractor_Factory(navigatorProvider, resourcesWrapperProvider, userControllerProvider));
        }

    }
}
