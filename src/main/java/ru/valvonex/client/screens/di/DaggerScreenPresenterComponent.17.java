package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor;
import ru.valvonex.client.screens.interactor.ClickWhenNoConnectionInteractor;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor_Factory;
import ru.valvonex.client.screens.interactor.DownloadsCatalogRocketInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogRocketInteractor_Factory;
import ru.valvonex.client.screens.interactor.OfflineFilesInteractor;
import ru.valvonex.client.screens.interactor.SendStatementInteractor;
import ru.valvonex.client.screens.interactor.SendStatementInteractor_Factory;
import ru.valvonex.client.screens.interactor.TabCheckedItemsInteractor;
import ru.valvonex.client.screens.interactor.TabCheckedItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadscatalog.DownloadsCatalogScreenPresenter;
import ru.valvonex.client.screensimpl.downloadscatalog.DownloadsCatalogScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.downloadscatalog.interactor.DownloadsCatalogNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadscatalog.interactor.DownloadsCatalogNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadscatalogserial.DownloadsCatalogSerialScreenPresenter;
import ru.valvonex.client.screensimpl.downloadscatalogserial.DownloadsCatalogSerialScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.downloadscatalogserial.interactor.DownloadsCatalogSerialNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadscatalogserial.interactor.DownloadsCatalogSerialNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.foreigncountry.ForeignCountryScreenPresenter;
import ru.valvonex.client.screensimpl.foreigncountry.ForeignCountryScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.foreigncountry.interactor.ForeignCountryNavigationInteractor;
import ru.valvonex.client.screensimpl.foreigncountry.interactor.ForeignCountryNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.gdpragreement.interactor.GdprAgreementNavigationInteractor;
import ru.valvonex.client.screensimpl.gdpragreement.interactor.GdprAgreementNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsNavigationInteractor;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsRocketInteractor;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupNavigationInteractor;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupRocketInteractor;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlanding.LandingScreenPresenter;
import ru.valvonex.client.screensimpl.screenlanding.LandingScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenlanding.interactor.LandingRocketInteractor;
import ru.valvonex.client.screensimpl.screenlanding.interactor.LandingRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpopupconstructor.PopupConstructorScreenPresenter;
import ru.valvonex.client.screensimpl.screenpopupconstructor.PopupConstructorScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenpopupconstructor.interactor.PopupConstructorNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpopupconstructor.interactor.PopupConstructorNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpopupconstructor.interactor.PopupConstructorRocketInteractor;
import ru.valvonex.client.screensimpl.screenpopupconstructor.interactor.PopupConstructorRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribeSvpkPollScreenRocketInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribeSvpkPollScreenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.statementpopup.StatementPopupScreenPresenter;
import ru.valvonex.client.screensimpl.statementpopup.StatementPopupScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.statementpopup.interactor.SavePaymentCredentialsInteractor;
import ru.valvonex.client.screensimpl.statementpopup.interactor.SavePaymentCredentialsInteractor_Factory;
import ru.valvonex.client.screensimpl.statementpopup.interactor.StatementPopupNavigationInteractor;
import ru.valvonex.client.screensimpl.statementpopup.interactor.StatementPopupNavigationInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Holds the screen presenter component. Each provider field is wired once, and later wiring reads
 * the fields that earlier steps assigned.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

    /**
     * Every field holds the provider for one binding. A field wrapped with DoubleCheck yields a
     * single instance for the life of this component object. A bare factory builds a new instance
     * on every get().
     */
    public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
        private Provider<AppStatesGraph> appStatesGraphProvider;
        private Provider<Auth> authProvider;
        private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;
        private Provider<CheckedItemsInteractor> checkedItemsInteractorProvider;
        private Provider<ClickWhenNoConnectionInteractor> clickWhenNoConnectionInteractorProvider;
        private Provider<ConnectionController> connectionControllerProvider;
        private Provider<DeleteAccountPopupNavigationInteractor> deleteAccountPopupNavigationInteractorProvider;
        private Provider<DeleteAccountPopupRocketInteractor> deleteAccountPopupRocketInteractorProvider;
        private Provider<DeviceSettingsProvider> deviceSettingsProvider;
        private Provider<DialogsController> dialogsControllerProvider;
        private Provider<DownloadProgressInteractor> downloadProgressInteractorProvider;
        private Provider<DownloadStorageHandler> downloadStorageProvider;
        private Provider<DownloadsCatalogInteractor> downloadsCatalogInteractorProvider;
        private Provider<DownloadsCatalogNavigationInteractor> downloadsCatalogNavigationInteractorProvider;
        private Provider<DownloadsCatalogRocketInteractor> downloadsCatalogRocketInteractorProvider;
        private Provider<DownloadsCatalogScreenPresenter> downloadsCatalogScreenPresenterProvider;
        private Provider<DownloadsCatalogSerialNavigationInteractor> downloadsCatalogSerialNavigationInteractorProvider;
        private Provider<DownloadsCatalogSerialScreenPresenter> downloadsCatalogSerialScreenPresenterProvider;
        private Provider<EmbeddedPlayer> embeddedPlayerProvider;
        private Provider<ForeignCountryNavigationInteractor> foreignCountryNavigationInteractorProvider;
        private Provider<ForeignCountryScreenPresenter> foreignCountryScreenPresenterProvider;
        private Provider<GdprAgreementNavigationInteractor> gdprAgreementNavigationInteractorProvider;
        private Provider<IntentStarter> intentStarterProvider;
        private Provider<LandingRocketInteractor> landingRocketInteractorProvider;
        private Provider<LandingScreenPresenter> landingScreenPresenterProvider;
        private Provider<Navigator> navigatorProvider;
        private Provider<NotificationsNavigationInteractor> notificationsNavigationInteractorProvider;
        private Provider<NotificationsRocketInteractor> notificationsRocketInteractorProvider;
        private Provider<OfflineCatalogManager> offlineCatalogProvider;
        private Provider<OfflineFilesInteractor> offlineFilesInteractorProvider;
        private Provider<PopupConstructorNavigationInteractor> popupConstructorNavigationInteractorProvider;
        private Provider<PopupConstructorRocketInteractor> popupConstructorRocketInteractorProvider;
        private Provider<PopupConstructorScreenPresenter> popupConstructorScreenPresenterProvider;
        private Provider<PreferencesManager> preferencesManagerProvider;
        private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;
        private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;
        private Provider<LandingRepository> provideLandingRepositoryProvider;
        private Provider<ru.valvonex.modelrepository.rx.UserRepository> provideUserRepositoryProvider;
        private Provider<ResourcesWrapper> resourcesWrapperProvider;
        private Provider<ConnectionAwareResultRetrier> retrierProvider;
        private Provider<Rocket> rocketProvider;
        private Provider<SavePaymentCredentialsInteractor> savePaymentCredentialsInteractorProvider;
        private Provider<ScreenResultProvider> screenResultProvider;
        private Provider<SendStatementInteractor> sendStatementInteractorProvider;
        private Provider<StatementPopupNavigationInteractor> statementPopupNavigationInteractorProvider;
        private Provider<StatementPopupScreenPresenter> statementPopupScreenPresenterProvider;
        private Provider<StringResourceWrapper> stringResourceWrapperProvider;
        private Provider<SubscriptionController> subscriptionControllerProvider;
        private Provider<TabCheckedItemsInteractor> tabCheckedItemsInteractorProvider;
        private Provider<UnsubscribeSvpkPollScreenRocketInteractor> unsubscribeSvpkPollScreenRocketInteractorProvider;
        private Provider<UserController> userControllerProvider;
        private Provider<UserSettings> userSettingsProvider;
        private Provider<VersionInfoProvider.Runner> versionInfoProvider;
        private Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider;

        /**
         * Each factory keeps the provider references it is given at construction. Every field read
         * here must already be assigned when this method runs. A field that is still null would
         * stay null inside the factory, and the failure would only show on the first get(). Inside
         * this method, each provider is assigned before any later line passes it on.
         */
        private void initialize21(RepositoriesModule repositoriesModule, LongClickOnBoardingModule longClickOnBoardingModule, MainComponent mainComponent) {
            // DoubleCheck makes the first get() build the interactor and every later get() return
            // that same object. This also holds across threads, because the check is made under a
            // lock.
            this.notificationsNavigationInteractorProvider = DoubleCheck.provider(new NotificationsNavigationInteractor_Factory(this.navigatorProvider,
                    this.appStatesGraphProvider));
            this.notificationsRocketInteractorProvider = DoubleCheck.provider(new NotificationsRocketInteractor_Factory(this.rocketProvider,
                    this.stringResourceWrapperProvider));
            // These two are left unscoped, so each get() creates a fresh interactor. The presenter
            // below is scoped, so it asks for them once, and that single presenter keeps one pair
            // for its lifetime.
            this.popupConstructorNavigationInteractorProvider = new PopupConstructorNavigationInteractor_Factory(this.navigatorProvider);
            this.popupConstructorRocketInteractorProvider = new PopupConstructorRocketInteractor_Factory(this.rocketProvider,
                    this.stringResourceWrapperProvider);
            // The presenter is scoped. Reopening the popup within the same component reuses this
            // instance and whatever state it holds.
            this.popupConstructorScreenPresenterProvider = DoubleCheck.provider(new PopupConstructorScreenPresenter_Factory(this.rocketProvider,
                    this.screenResultProvider, this.popupConstructorNavigationInteractorProvider, this.resourcesWrapperProvider,
                    this.intentStarterProvider, this.baseScreenDependenciesProvider, this.popupConstructorRocketInteractorProvider,
                    this.userSettingsProvider));
            this.downloadsCatalogNavigationInteractorProvider = DoubleCheck.provider(new DownloadsCatalogNavigationInteractor_Factory(this.navigatorProvider,
                    this.dialogsControllerProvider, this.downloadStorageProvider, this.stringResourceWrapperProvider));
            // This is one shared instance. The catalog presenter and the serial catalog presenter
            // both receive this provider, so both screens see the same catalog interactor. The
            // rocket interactor on the next line is shared in the same way.
            this.downloadsCatalogInteractorProvider = DoubleCheck.provider(new DownloadsCatalogInteractor_Factory(this.offlineFilesInteractorProvider));
            this.downloadsCatalogRocketInteractorProvider = DoubleCheck.provider(new DownloadsCatalogRocketInteractor_Factory(this.rocketProvider,
                    this.stringResourceWrapperProvider));
            // Arguments go in the order of the factory constructor's parameters. Several of them
            // share a type (Provider of different classes), so reordering them must follow that
            // constructor exactly.
            this.downloadsCatalogScreenPresenterProvider = DoubleCheck.provider(new DownloadsCatalogScreenPresenter_Factory(this.rocketProvider,
                    this.screenResultProvider, this.downloadsCatalogNavigationInteractorProvider, this.checkedItemsInteractorProvider,
                    this.downloadsCatalogInteractorProvider, this.downloadProgressInteractorProvider, this.downloadsCatalogRocketInteractorProvider,
                    this.stringResourceWrapperProvider, this.baseScreenDependenciesProvider,
                    this.clickWhenNoConnectionInteractorProvider, this.userControllerProvider, this.subscriptionControllerProvider,
                    this.deviceSettingsProvider, this.connectionControllerProvider, this.offlineCatalogProvider,
                    this.preferencesManagerProvider));
            this.deleteAccountPopupNavigationInteractorProvider = DoubleCheck.provider(new DeleteAccountPopupNavigationInteractor_Factory(this.navigatorProvider));
            // The string wrapper comes before rocket here, unlike in the other rocket interactor
            // factories. The order follows this factory's own constructor.
            this.deleteAccountPopupRocketInteractorProvider = DoubleCheck.provider(new DeleteAccountPopupRocketInteractor_Factory(this.stringResourceWrapperProvider,
                    this.rocketProvider));
            this.downloadsCatalogSerialNavigationInteractorProvider = DoubleCheck.provider(new DownloadsCatalogSerialNavigationInteractor_Factory(this.navigatorProvider,
                    this.dialogsControllerProvider, this.downloadStorageProvider));
            // This interactor has no dependencies, so the factory is obtained through create()
            // instead of a constructor. Scoping still makes it one instance per component.
            this.tabCheckedItemsInteractorProvider = DoubleCheck.provider(TabCheckedItemsInteractor_Factory.create());
            // This presenter uses the tab variant of the checked items interactor, where the plain
            // catalog presenter uses checkedItemsInteractorProvider. The two screens keep separate
            // selection state. Unlike the catalog presenter, it takes no offline catalog or
            // preferences provider.
            this.downloadsCatalogSerialScreenPresenterProvider = DoubleCheck.provider(new DownloadsCatalogSerialScreenPresenter_Factory(this.rocketProvider,
                    this.screenResultProvider, this.downloadsCatalogSerialNavigationInteractorProvider, this.tabCheckedItemsInteractorProvider,
                    this.downloadsCatalogInteractorProvider, this.downloadProgressInteractorProvider,
                    this.downloadsCatalogRocketInteractorProvider, this.stringResourceWrapperProvider,
                    this.baseScreenDependenciesProvider, this.clickWhenNoConnectionInteractorProvider, this.userControllerProvider,
                    this.subscriptionControllerProvider, this.deviceSettingsProvider, this.connectionControllerProvider));
            this.statementPopupNavigationInteractorProvider = DoubleCheck.provider(new StatementPopupNavigationInteractor_Factory(this.navigatorProvider));
            // This line and the next both read versionInfoProvider and draw on different
            // repositories. They must be assigned before the statement popup presenter, which
            // receives both.
            this.sendStatementInteractorProvider = DoubleCheck.provider(new SendStatementInteractor_Factory(this.versionInfoProvider,
                    this.provideBillingRepositoryProvider));
            this.savePaymentCredentialsInteractorProvider = DoubleCheck.provider(new SavePaymentCredentialsInteractor_Factory(this.versionInfoProvider,
                    this.provideUserRepositoryProvider));
            this.statementPopupScreenPresenterProvider = DoubleCheck.provider(new StatementPopupScreenPresenter_Factory(this.rocketProvider,
                    this.screenResultProvider, this.resourcesWrapperProvider, this.statementPopupNavigationInteractorProvider,
                    this.sendStatementInteractorProvider, this.savePaymentCredentialsInteractorProvider, this.baseScreenDependenciesProvider));
            this.foreignCountryNavigationInteractorProvider = DoubleCheck.provider(new ForeignCountryNavigationInteractor_Factory(this.navigatorProvider));
            this.foreignCountryScreenPresenterProvider = DoubleCheck.provider(new ForeignCountryScreenPresenter_Factory(this.rocketProvider,
                    this.screenResultProvider, this.stringResourceWrapperProvider, this.foreignCountryNavigationInteractorProvider,
                    this.baseScreenDependenciesProvider));
            this.unsubscribeSvpkPollScreenRocketInteractorProvider = DoubleCheck.provider(new UnsubscribeSvpkPollScreenRocketInteractor_Factory(this.rocketProvider,
                    this.stringResourceWrapperProvider));
            // This factory is unscoped. The landing presenter is scoped, so in practice it
            // receives one rocket interactor. Any other consumer would get a new one.
            this.landingRocketInteractorProvider = new LandingRocketInteractor_Factory(this.rocketProvider);
            this.landingScreenPresenterProvider = DoubleCheck.provider(new LandingScreenPresenter_Factory(this.baseScreenDependenciesProvider,
                    this.userControllerProvider, this.landingRocketInteractorProvider, this.authProvider, this.embeddedPlayerProvider,
                    this.resourcesWrapperProvider, this.provideBillingRepositoryProvider, this.provideLandingRepositoryProvider,
                    this.subscriptionControllerProvider, this.screenResultProvider, this.presenterErrorHandlerProvider,
                    this.navigatorProvider));
            // This factory is unscoped. Each injection of the GDPR navigation interactor gets a
            // new instance that reads whoAmIProvider, and no state is shared between them.
            this.gdprAgreementNavigationInteractorProvider = new GdprAgreementNavigationInteractor_Factory(this.navigatorProvider,
                    this.stringResourceWrapperProvider, this.whoAmIProvider);
            // This provider comes straight from mainComponent and is not wrapped in DoubleCheck,
            // so each get() goes through RetrierProvider. Nothing earlier in this method reads
            // retrierProvider. Any factory that takes it must be built after this assignment.
            this.retrierProvider = new RetrierProvider(mainComponent);
        }
    }
}
