package ru.valvonex.client.screens.di;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserDevicesController;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor;
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor_Factory;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.SendStatementInteractor;
import ru.valvonex.client.screensimpl.receiptslist.ReceiptsListScreenPresenter;
import ru.valvonex.client.screensimpl.receiptslist.ReceiptsListScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.receiptslist.interactor.PaymentStatementInteractor;
import ru.valvonex.client.screensimpl.receiptslist.interactor.PaymentStatementInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListInteractor;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListNavigationInteractor;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListRocketInteractor;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptslist.repository.ReceiptsListRepository;
import ru.valvonex.client.screensimpl.receiptslist.repository.ReceiptsListRepository_Factory;
import ru.valvonex.client.screensimpl.remotewarning.RemoteWarningScreenPresenter;
import ru.valvonex.client.screensimpl.remotewarning.RemoteWarningScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.remotewarning.interactor.RemoteWarningNavigationInteractor;
import ru.valvonex.client.screensimpl.remotewarning.interactor.RemoteWarningNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.remotewarning.interactor.RemoteWarningRocketInteractor;
import ru.valvonex.client.screensimpl.remotewarning.interactor.RemoteWarningRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.CancelAutoRenewalResultScreenPresenter;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.CancelAutoRenewalResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.UnsubscribeSvpkFlowResultScreenPresenter;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.UnsubscribeSvpkFlowResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.CancelAutoRenewalResultNavigationInteractor;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.CancelAutoRenewalResultNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.CancelAutoRenewalResultRocketInteractor;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.CancelAutoRenewalResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.UnsubscribeSvpkFlowResultRocketInteractor;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.UnsubscribeSvpkFlowResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultRocketInteractor;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultStateInteractor;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultStateInteractor_Factory;
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.ChooseAccountPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.ChooseAccountPopupScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.interactor.ChooseAccountRocketInteractor;
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.interactor.ChooseAccountRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.LinkPaymentMethodResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.LinkPaymentMethodResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.interactor.LinkPaymentMethodResultRocketInteractor;
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.interactor.LinkPaymentMethodResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpaymentmethod.PaymentMethodScreenPresenter;
import ru.valvonex.client.screensimpl.screenpaymentmethod.PaymentMethodScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenpaymentmethod.interactor.PaymentMethodNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpaymentmethod.interactor.PaymentMethodNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpaymentmethod.interactor.PaymentMethodRocketInteractor;
import ru.valvonex.client.screensimpl.screenpaymentmethod.interactor.PaymentMethodRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpaymentmethods.PaymentMethodsScreenPresenter;
import ru.valvonex.client.screensimpl.screenpaymentmethods.PaymentMethodsScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenpaymentmethods.interactors.PaymentMethodsRocketInteractor;
import ru.valvonex.client.screensimpl.screenpaymentmethods.interactors.PaymentMethodsRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

// Generated Dagger component for the screen presenters.
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Each Provider field is assigned once while the component is initialized. A binding wrapped in
   * DoubleCheck yields one instance per component instance, so presenters and interactors are not
   * shared between two components.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<ReceiptsListRepository> receiptsListRepositoryProvider;

    private Provider<Prefetcher> prefetcherProvider;

    private Provider<ReceiptsListInteractor> receiptsListInteractorProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ReceiptsListRocketInteractor> receiptsListRocketInteractorProvider;
    private Provider<PaymentStatementInteractor> paymentStatementInteractorProvider;

    private Provider<ScreenResultProvider> screenResultProvider;

    private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

    private Provider<ReceiptsListNavigationInteractor> receiptsListNavigationInteractorProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<SendStatementInteractor> sendStatementInteractorProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<ReceiptsListScreenPresenter> receiptsListScreenPresenterProvider;

    private Provider<ChooseAccountRocketInteractor> chooseAccountRocketInteractorProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    /**
     * The rx BillingRepository is written in full because the flow BillingRepository is imported
     * under the same simple name. The two fields hold different types and cannot stand in for each
     * other.
     */
    private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;

    private Provider<LoginRepository> provideLoginRepositoryImplProvider;

    private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<ZenvirenChatController> zenvirenChatControllerProvider;

    private Provider<ru.valvonex.modelrepository.rx.ProfilesRepository> profilesRepositoryProvider;

    private Provider<ChooseAccountPopupScreenPresenter> chooseAccountPopupScreenPresenterProvider;

    private Provider<RemoteWarningRocketInteractor> remoteWarningRocketInteractorProvider;

    private Provider<RemoteWarningNavigationInteractor> remoteWarningNavigationInteractorProvider;

    private Provider<Activity> activityProvider;

    private Provider<RemoteWarningScreenPresenter> remoteWarningScreenPresenterProvider;

    private Provider<PaymentMethodsRocketInteractor> paymentMethodsRocketInteractorProvider;

    private Provider<AbTestsManager> abTestsManagerProvider;

    private Provider<PaymentMethodController> paymentMethodControllerProvider;

    private Provider<BillingRepository> provideBillingRepositoryFlowProvider;

    private Provider<PaymentMethodsScreenPresenter> paymentMethodsScreenPresenterProvider;

    private Provider<PaymentMethodNavigationInteractor> paymentMethodNavigationInteractorProvider;

    private Provider<PaymentMethodRocketInteractor> paymentMethodRocketInteractorProvider;

    private Provider<PaymentMethodScreenPresenter> paymentMethodScreenPresenterProvider;

    private Provider<CancelAutoRenewalResultRocketInteractor> cancelAutoRenewalResultRocketInteractorProvider;

    private Provider<CancelAutoRenewalResultNavigationInteractor> cancelAutoRenewalResultNavigationInteractorProvider;

    private Provider<CancelAutoRenewalResultScreenPresenter> cancelAutoRenewalResultScreenPresenterProvider;

    private Provider<UnsubscribeSvpkFlowResultRocketInteractor> unsubscribeSvpkFlowResultRocketInteractorProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<UnsubscribeSvpkFlowResultScreenPresenter> unsubscribeSvpkFlowResultScreenPresenterProvider;

    private Provider<LinkPaymentMethodResultRocketInteractor> linkPaymentMethodResultRocketInteractorProvider;

    private Provider<LinkPaymentMethodResultScreenPresenter> linkPaymentMethodResultScreenPresenterProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<UserDonorController> userDonorControllerProvider;

    private Provider<UserAccountsController> userAccountsControllerProvider;

    private Provider<CertificateActivationResultRocketInteractor> certificateActivationResultRocketInteractorProvider;

    private Provider<CertificateActivationResultStateInteractor> certificateActivationResultStateInteractorProvider;

    private Provider<ConnectionAwareResultRetrier> retrierProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<NotificationsController> notificationsControllerProvider;

    private Provider<UserDevicesController> userDevicesControllerProvider;

    private Provider<SuperVpkInteractor> superVpkInteractorProvider;

    private Provider<SuperVpkController> superVpkControllerModuleProvider;

    private Provider<NotificationsRepository> provideNotificationRepositoryProvider;

    // Creates the receipts, account choice, remote warning, payment method, result screen,
    // certificate activation and super VPK providers.
    private void initialize29(final RepositoriesModule repositoriesModuleParam, final LongClickOnBoardingModule longClickOnBoardingModuleParam, final MainComponent mainComponentParam) {
      // Each provider is read when the factory is built, and the factory keeps that reference, not
      // the field. Every argument must already be assigned here. A field that is still null at
      // this point stays null inside the factory even if it is set later, and fails only when
      // get() is called. So each provider is created above the first line that passes it on.
      this.receiptsListRepositoryProvider = new ReceiptsListRepository_Factory(versionInfoProvider, cacheManagerProvider);
      // DoubleCheck keeps the first instance it builds and returns it on every later get(),
      // locking so that concurrent callers still share that one instance. This interactor is
      // therefore built once per component, and it asks the unscoped repository factory above for
      // an instance only that one time.
      this.receiptsListInteractorProvider = DoubleCheck.provider(new ReceiptsListInteractor_Factory(prefetcherProvider, receiptsListRepositoryProvider));
      // Also unscoped. Each get() returns a new rocket interactor, so only the cached receipts
      // presenter keeps a single one.
      this.receiptsListRocketInteractorProvider = new ReceiptsListRocketInteractor_Factory(rocketProvider);
      // Takes the rx BillingRepository, not provideBillingRepositoryFlowProvider. Choosing between
      // the two by field name is easy to get wrong, since the names differ only by the Flow
      // suffix.
      this.paymentStatementInteractorProvider = DoubleCheck.provider(new PaymentStatementInteractor_Factory(versionInfoProvider, provideBillingRepositoryProvider));
      // Must stay after the receipts interactor, rocket interactor and payment statement providers
      // it receives. Arguments follow the factory's parameter order, and a reordering only
      // compiles where the provider types still line up.
      this.receiptsListScreenPresenterProvider = DoubleCheck.provider(new ReceiptsListScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, receiptsListNavigationInteractorProvider, stringResourceWrapperProvider, receiptsListInteractorProvider, receiptsListRocketInteractorProvider, sendStatementInteractorProvider, userControllerProvider, paymentStatementInteractorProvider));
      this.chooseAccountRocketInteractorProvider = DoubleCheck.provider(new ChooseAccountRocketInteractor_Factory(rocketProvider));
      // The account choice popup reads both the rx billing and login repositories. It must follow
      // its rocket interactor on the line above.
      this.chooseAccountPopupScreenPresenterProvider = DoubleCheck.provider(new ChooseAccountPopupScreenPresenter_Factory(chooseAccountRocketInteractorProvider, screenResultProvider, userControllerProvider, subscriptionControllerProvider, provideBillingRepositoryProvider, provideLoginRepositoryImplProvider, presenterErrorHandlerProvider, navigatorProvider, stringResourceWrapperProvider, zenvirenChatControllerProvider, profilesRepositoryProvider));
      this.remoteWarningRocketInteractorProvider = DoubleCheck.provider(new RemoteWarningRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.remoteWarningNavigationInteractorProvider = DoubleCheck.provider(new RemoteWarningNavigationInteractor_Factory(navigatorProvider));
      // The only presenter in this method that receives the Activity provider. Its rocket and
      // navigation interactors must be created first.
      this.remoteWarningScreenPresenterProvider = DoubleCheck.provider(new RemoteWarningScreenPresenter_Factory(remoteWarningRocketInteractorProvider, remoteWarningNavigationInteractorProvider, stringResourceWrapperProvider, subscriptionControllerProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider, activityProvider));
      this.paymentMethodsRocketInteractorProvider = DoubleCheck.provider(new PaymentMethodsRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // The payment methods and payment method screens take the flow BillingRepository. The
      // statement, account choice and certificate activation bindings in this method take the rx
      // one.
      this.paymentMethodsScreenPresenterProvider = DoubleCheck.provider(new PaymentMethodsScreenPresenter_Factory(abTestsManagerProvider, paymentMethodControllerProvider, provideBillingRepositoryFlowProvider, stringResourceWrapperProvider, navigatorProvider, paymentMethodsRocketInteractorProvider, userControllerProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.paymentMethodNavigationInteractorProvider = DoubleCheck.provider(new PaymentMethodNavigationInteractor_Factory(navigatorProvider));
      this.paymentMethodRocketInteractorProvider = DoubleCheck.provider(new PaymentMethodRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider));
      // Uses the navigation and rocket interactors from the two lines above, so those three lines
      // keep this order.
      this.paymentMethodScreenPresenterProvider = DoubleCheck.provider(new PaymentMethodScreenPresenter_Factory(stringResourceWrapperProvider, paymentMethodNavigationInteractorProvider, provideBillingRepositoryFlowProvider, paymentMethodRocketInteractorProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.cancelAutoRenewalResultRocketInteractorProvider = DoubleCheck.provider(new CancelAutoRenewalResultRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.cancelAutoRenewalResultNavigationInteractorProvider = DoubleCheck.provider(new CancelAutoRenewalResultNavigationInteractor_Factory(navigatorProvider));
      // Built after its rocket and navigation interactors, which it receives as its first two
      // arguments.
      this.cancelAutoRenewalResultScreenPresenterProvider = DoubleCheck.provider(new CancelAutoRenewalResultScreenPresenter_Factory(cancelAutoRenewalResultRocketInteractorProvider, cancelAutoRenewalResultNavigationInteractorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.unsubscribeSvpkFlowResultRocketInteractorProvider = DoubleCheck.provider(new UnsubscribeSvpkFlowResultRocketInteractor_Factory(rocketProvider));
      // Needs appStatesGraphProvider besides its rocket interactor from the line above. It is the
      // only binding here that takes the states graph.
      this.unsubscribeSvpkFlowResultScreenPresenterProvider = DoubleCheck.provider(new UnsubscribeSvpkFlowResultScreenPresenter_Factory(unsubscribeSvpkFlowResultRocketInteractorProvider, appStatesGraphProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.linkPaymentMethodResultRocketInteractorProvider = DoubleCheck.provider(new LinkPaymentMethodResultRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // The rocket interactor it receives is assigned on the line above and must stay there.
      this.linkPaymentMethodResultScreenPresenterProvider = DoubleCheck.provider(new LinkPaymentMethodResultScreenPresenter_Factory(stringResourceWrapperProvider, navigatorProvider, linkPaymentMethodResultRocketInteractorProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.certificateActivationResultRocketInteractorProvider = DoubleCheck.provider(new CertificateActivationResultRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Receives superVpkControllerModuleProvider, not the superVpkInteractorProvider assigned
      // below. Moving the next line does not affect this binding.
      this.certificateActivationResultStateInteractorProvider = DoubleCheck.provider(new CertificateActivationResultStateInteractor_Factory(resourcesWrapperProvider, subscriptionControllerProvider, versionInfoProvider, provideBillingRepositoryProvider, superVpkControllerModuleProvider, provideNotificationRepositoryProvider, userDonorControllerProvider, userAccountsControllerProvider, userControllerProvider));
      // Unscoped, so each get() builds a new SuperVpkInteractor with its own references to the
      // shared controllers. No provider built in this method takes it.
      this.superVpkInteractorProvider = new SuperVpkInteractor_Factory(provideNotificationRepositoryProvider, retrierProvider, preferencesManagerProvider, notificationsControllerProvider, subscriptionControllerProvider, userDevicesControllerProvider, userDonorControllerProvider, userAccountsControllerProvider, userControllerProvider);
    }
  }
}
