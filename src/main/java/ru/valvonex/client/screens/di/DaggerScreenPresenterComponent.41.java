package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.OfflineFilesInteractor;
import ru.valvonex.client.screensimpl.notifications.NotificationsScreenPresenter;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsNavigationInteractor;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsRocketInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.NotificationsSettingsScreenPresenter;
import ru.valvonex.client.screensimpl.pages.PagesScreenPresenter;
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultScreenPresenter;
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultScreenPresenter;
import ru.valvonex.client.screensimpl.person.PersonScreenPresenter;
import ru.valvonex.client.screensimpl.pincode.PincodeScreenPresenter;
import ru.valvonex.client.screensimpl.profile.ProfileScreenPresenter;
import ru.valvonex.client.screensimpl.profile.selectlanguage.SelectLanguagePresenter;
import ru.valvonex.client.screensimpl.profile.selectlanguage.SelectLanguageRocketInteractor;
import ru.valvonex.client.screensimpl.profileonboarding.ProfileOnBoardingScreenPresenter;
import ru.valvonex.client.screensimpl.receiptinfo.ReceiptInfoPopupScreenPresenter;
import ru.valvonex.client.screensimpl.receiptslist.ReceiptsListScreenPresenter;
import ru.valvonex.client.screensimpl.recommendations.RecommendationsScreenPresenter;
import ru.valvonex.client.screensimpl.remotewarning.RemoteWarningScreenPresenter;
import ru.valvonex.client.screensimpl.reportproblem.ReportProblemScreenPresenter;
import ru.valvonex.client.screensimpl.reportproblem.interactor.ReportProblemNavigationInteractor;
import ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction.OnlyWifiDownloadRestrictionScreenPresenter;
import ru.valvonex.client.screensimpl.screenpaymentmethod.PaymentMethodScreenPresenter;
import ru.valvonex.client.screensimpl.screenpaymentmethods.PaymentMethodsScreenPresenter;
import ru.valvonex.client.screensimpl.screenplayererrors.PlayerErrorsScreenPresenter;
import ru.valvonex.client.screensimpl.screenplayererrors.interactor.PlayerErrorsRocketInteractor;
import ru.valvonex.client.screensimpl.screenpopupconstructor.PopupConstructorScreenPresenter;
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.PopupDeleteProfileScreenPresenter;
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.interactor.PopupDeleteProfileRocketInteractor;
import ru.valvonex.client.screensimpl.screenpurchases.PurchasesScreenPresenter;
import ru.valvonex.client.screensimpl.screenrateapppopup.RateAppPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screenratecontentpopup.RateContentPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screenreferralprogram.ReferralProgramScreenPresenter;
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsScreenPresenter;
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.SendSubscriptionInvitationResultScreenPresenter;
import ru.valvonex.client.screensimpl.semanticsearch.SemanticSearchPresenter;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.pages.interactor.PreviewInteractor;

/**
 * Outer holder for the screen presenter component implementation. It declares no members of its
 * own beyond the nested class.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

    /**
     * Serves presenters in two ways. Methods that call new build a fresh presenter on every call.
     * Methods that return a provider's get() leave the instance's lifetime to that provider. Every
     * value taken from mainComponent goes through checkNotNullFromComponent, so a null there
     * throws instead of being passed on.
     */
    public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
        /**
         * These provider fields are not final and start as null. Each must be assigned before any
         * method that reads it runs, or that call fails with a NullPointerException.
         */
        private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;
        private Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;
        /**
         * The full package name here keeps this type distinct from any other
         * NotificationsInteractor.
         */
        private Provider<ru.valvonex.client.screensimpl.notifications.interactor.NotificationsInteractor> notificationsInteractorProvider2;
        private Provider<NotificationsNavigationInteractor> notificationsNavigationInteractorProvider;
        private Provider<NotificationsRocketInteractor> notificationsRocketInteractorProvider;
        private Provider<OfflineFilesInteractor> offlineFilesInteractorProvider;
        private Provider<OnlyWifiDownloadRestrictionScreenPresenter> onlyWifiDownloadRestrictionScreenPresenterProvider;
        private Provider<PageInteractor> pageInteractorProvider;
        private Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;
        private Provider<PaymentErrorResultScreenPresenter> paymentErrorResultScreenPresenterProvider;
        private Provider<PaymentMethodScreenPresenter> paymentMethodScreenPresenterProvider;
        private Provider<PaymentMethodsScreenPresenter> paymentMethodsScreenPresenterProvider;
        private Provider<PaymentSuccessResultScreenPresenter> paymentSuccessResultScreenPresenterProvider;
        private Provider<PersonScreenPresenter> personScreenPresenterProvider;
        private Provider<PincodeScreenPresenter> pincodeScreenPresenterProvider;
        private Provider<PlayerErrorsRocketInteractor> playerErrorsRocketInteractorProvider;
        private Provider<PopupConstructorScreenPresenter> popupConstructorScreenPresenterProvider;
        private Provider<PopupDeleteProfileRocketInteractor> popupDeleteProfileRocketInteractorProvider;
        private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;
        private Provider<PreviewInteractor> previewInteractorProvider;
        private Provider<ProfileOnBoardingScreenPresenter> profileOnBoardingScreenPresenterProvider;
        private Provider<ProfileScreenPresenter> profileScreenPresenterProvider;
        private Provider<PurchasesScreenPresenter> purchasesScreenPresenterProvider;
        private Provider<ReceiptInfoPopupScreenPresenter> receiptInfoPopupScreenPresenterProvider;
        private Provider<ReceiptsListScreenPresenter> receiptsListScreenPresenterProvider;
        private Provider<RecommendationsScreenPresenter> recommendationsScreenPresenterProvider;
        private Provider<ReferralProgramScreenPresenter> referralProgramScreenPresenterProvider;
        private Provider<RemoteWarningScreenPresenter> remoteWarningScreenPresenterProvider;
        private Provider<RemoveAllDownloadsScreenPresenter> removeAllDownloadsScreenPresenterProvider;
        private Provider<ReportProblemNavigationInteractor> reportProblemNavigationInteractorProvider;
        private Provider<SelectLanguageRocketInteractor> selectLanguageRocketInteractorProvider;
        private Provider<SemanticSearchPresenter> semanticSearchPresenterProvider;
        private Provider<SendSubscriptionInvitationResultScreenPresenter> sendSubscriptionInvitationResultScreenPresenterProvider;
        /**
         * This is the single source of app-wide dependencies for every presenter built here. It is
         * final, so one component instance always uses the same MainComponent.
         */
        private final MainComponent mainComponent;

        @Override
        public NotificationsScreenPresenter notificationScreenPresenter() {
            // The arguments are positional and must follow the constructor's parameter order. Java
            // evaluates them left to right. For example, if mainComponent.navigator() returns
            // null, the nine earlier arguments have already been obtained when
            // checkNotNullFromComponent throws, and no presenter is returned.
            return new NotificationsScreenPresenter(notificationsInteractorProvider2.get(), notificationsReadInteractor(), notificationsNavigationInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.notificationsController()), Preconditions.checkNotNullFromComponent(mainComponent.appBuildConfiguration()), notificationsRocketInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), presenterErrorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.navigator()));
        }

        @Override
        public NotificationsSettingsScreenPresenter notificationsSettingsScreenPresenter() {
            // A new presenter is built on each call. Its main-component arguments are null-checked
            // again on every call, not cached.
            return new NotificationsSettingsScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), baseScreenDependenciesProvider.get(), navigationInteractor(), getNotificationsSettingsInteractor(), setNotificationsSettingsInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), notificationsSettingsRocketInteractor());
        }

        @Override
        public OnlyWifiDownloadRestrictionScreenPresenter onlyWifiDownloadRestrictionScreenPresenter() {
            // The provider decides whether repeated calls share one presenter or get new ones.
            return onlyWifiDownloadRestrictionScreenPresenterProvider.get();
        }

        @Override
        public PagesScreenPresenter pagesScreenPresenter() {
            // There are fourteen arguments in constructor order. Several of them come from
            // mainComponent and are null-checked, so any one of those returning null makes the
            // whole call throw.
            return new PagesScreenPresenter(pagesInteractorFactoryProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.appBuildConfiguration()), Preconditions.checkNotNullFromComponent(mainComponent.longClickContentController()), pageInteractorProvider.get(), blocksCarouselStoreInteractorProvider.get(), previewInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), Preconditions.checkNotNullFromComponent(mainComponent.userController()), Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper()), baseNavigationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.navigator()), presenterErrorHandlerProvider.get(), pagesRocketInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.abTestsManager()));
        }

        @Override
        public PaymentErrorResultScreenPresenter paymentErrorResultScreenPresenter() {
            return paymentErrorResultScreenPresenterProvider.get();
        }

        @Override
        public PaymentMethodScreenPresenter paymentMethodScreenPresenter() {
            return paymentMethodScreenPresenterProvider.get();
        }

        @Override
        public PaymentMethodsScreenPresenter paymentMethodsScreenPresenter() {
            return paymentMethodsScreenPresenterProvider.get();
        }

        @Override
        public PaymentSuccessResultScreenPresenter paymentSuccessResultScreenPresenter() {
            return paymentSuccessResultScreenPresenterProvider.get();
        }

        @Override
        public PersonScreenPresenter personScreenPresenter() {
            return personScreenPresenterProvider.get();
        }

        @Override
        public PincodeScreenPresenter pincodeScreenPresenter() {
            return pincodeScreenPresenterProvider.get();
        }

        @Override
        public PlayerErrorsScreenPresenter playerErrorsPresenter() {
            // Both mainComponent.rocket() and mainComponent.screenResultProvider() are checked
            // here. They are checked again independently in every other method that uses them.
            return new PlayerErrorsScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), baseScreenDependenciesProvider.get(), playerErrorsNavigatorInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.supportInfoInteractor()), playerErrorsRocketInteractorProvider.get(), offlineFilesInteractorProvider.get());
        }

        @Override
        public PopupDeleteProfileScreenPresenter popupDeleteProfileScreenPresenter() {
            // Nothing in this method reads baseScreenDependenciesProvider. Its only
            // provider-backed arguments come from the rocket-interactor and error-handler
            // providers.
            return new PopupDeleteProfileScreenPresenter(baseNavigationInteractor(), popupDeleteProfileRocketInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), presenterErrorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.navigator()));
        }

        @Override
        public ProfileOnBoardingScreenPresenter profileOnBoardingScreenPresenter() {
            return profileOnBoardingScreenPresenterProvider.get();
        }

        @Override
        public ProfileScreenPresenter profileScreenPresenter() {
            return profileScreenPresenterProvider.get();
        }

        @Override
        public PurchasesScreenPresenter purchasesScreenPresenter() {
            return purchasesScreenPresenterProvider.get();
        }

        @Override
        public RateAppPopupScreenPresenter rateAppPopupScreenPresenter() {
            // mainComponent.appRater() is null-checked only in this method. A null there fails
            // only when this presenter is requested.
            return new RateAppPopupScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), rateAppNavigationInteractor(), rateAppRocketInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.appRater()), baseScreenDependenciesProvider.get());
        }

        @Override
        public RateContentPopupScreenPresenter rateContentPopupScreenPresenter() {
            // navigationInteractor2() is used here rather than navigationInteractor(). The
            // constructor receives whatever that method supplies.
            return new RateContentPopupScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), navigationInteractor2(), getMyRateContentInteractor(), setRateContentInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper()), baseScreenDependenciesProvider.get());
        }

        @Override
        public ReceiptInfoPopupScreenPresenter receiptInfoPopupScreenPresenter() {
            return receiptInfoPopupScreenPresenterProvider.get();
        }

        @Override
        public ReceiptsListScreenPresenter receiptsScreenPresenter() {
            return receiptsListScreenPresenterProvider.get();
        }

        @Override
        public RecommendationsScreenPresenter recommendationsScreenPresenter() {
            return recommendationsScreenPresenterProvider.get();
        }

        @Override
        public ReferralProgramScreenPresenter referralProgramScreenPresenter() {
            return referralProgramScreenPresenterProvider.get();
        }

        @Override
        public RemoteWarningScreenPresenter remoteWarningScreenPresenter() {
            return remoteWarningScreenPresenterProvider.get();
        }

        /**
         * The confirmation screen has no presenter type of its own. It is served by
         * popupConstructorScreenPresenterProvider, and that provider is read nowhere else in this
         * class.
         */
        @Override
        public PopupConstructorScreenPresenter removeAllDownloadsConfirmationScreenPresenter() {
            return popupConstructorScreenPresenterProvider.get();
        }

        @Override
        public RemoveAllDownloadsScreenPresenter removeAllDownloadsScreenPresenter() {
            return removeAllDownloadsScreenPresenterProvider.get();
        }

        @Override
        public ReportProblemScreenPresenter reportProblemScreenPresenter() {
            // This is the only method that reads mainComponent.provideUiKitInformerController() or
            // mainComponent.reportController(). A null from either one surfaces only when this
            // presenter is requested.
            return new ReportProblemScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.navigator()), Preconditions.checkNotNullFromComponent(mainComponent.provideUiKitInformerController()), Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), reportProblemNavigationInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.reportController()), Preconditions.checkNotNullFromComponent(mainComponent.userController()), baseScreenDependenciesProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper()));
        }

        @Override
        public SelectLanguagePresenter selectLanguagePresenter() {
            // Here the navigator is the first argument, whereas most other constructors in this
            // class take it last. The order follows this constructor's own parameter list.
            return new SelectLanguagePresenter(Preconditions.checkNotNullFromComponent(mainComponent.navigator()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), selectLanguageRocketInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper()), presenterErrorHandlerProvider.get());
        }

        @Override
        public SemanticSearchPresenter semanticSearchPresenter() {
            return semanticSearchPresenterProvider.get();
        }

        @Override
        public SendSubscriptionInvitationResultScreenPresenter sendSubscriptionInvitationResultScreenPresenter(
                ) {
            // The result comes straight from the provider, with no extra checks applied here.
            return sendSubscriptionInvitationResultScreenPresenterProvider.get();
        }
    }
}
