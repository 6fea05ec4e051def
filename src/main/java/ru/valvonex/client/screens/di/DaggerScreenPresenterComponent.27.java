package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.SuperVpkOnSubsResultFlowInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.SuperVpkOnSubsResultFlowInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.ContentInfoRepository;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.ContentInfoRepository_Factory;
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor;
import ru.valvonex.client.screens.interactor.PurchasedContentInteractor;
import ru.valvonex.client.screens.interactor.PurchasedContentInteractor_Factory;
import ru.valvonex.client.screens.interactor.SuperVpkOnSubsResultRxInteractor;
import ru.valvonex.client.screens.interactor.SuperVpkOnSubsResultRxInteractor_Factory;
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultNavigationInteractor;
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultRocketInteractor;
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultScreenPresenter;
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultNavigationInteractor;
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultRocketInteractor;
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultScreenPresenter;
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.AcceptSubscriptionInvitationResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.AcceptSubscriptionInvitationResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor.AcceptSubscriptionInvitationResultNavigationInteractor;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor.AcceptSubscriptionInvitationResultNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor.AcceptSubscriptionInvitationResultRocketInteractor;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor.AcceptSubscriptionInvitationResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.CertificateActivationResultScreenPresenter;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.CertificateActivationResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultRocketInteractor;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultStateInteractor;
import ru.valvonex.client.screensimpl.screendeleteaccountresult.DeleteAccountResultScreenPresenter;
import ru.valvonex.client.screensimpl.screendeleteaccountresult.DeleteAccountResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screendeleteaccountresult.interactor.DeleteAccountResultRocketInteractor;
import ru.valvonex.client.screensimpl.screendeleteaccountresult.interactor.DeleteAccountResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadcastRocketInteractor;
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadcastRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadcastScreenPresenter;
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadcastScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsRocketInteractor;
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsScreenPresenter;
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.SendSubscriptionInvitationResultScreenPresenter;
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.SendSubscriptionInvitationResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.interactor.SendSubscriptionInvitationResultRocketInteractor;
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.interactor.SendSubscriptionInvitationResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.SomethingWentWrongScreenPresenter;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.SomethingWentWrongScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor.SomethingWentWrongNavigationInteractor;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor.SomethingWentWrongNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor.SomethingWentWrongRocketInteractor;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor.SomethingWentWrongRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.flow.ContentRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Generated Dagger component for the screen presenters. Wires the provider fields of the
 * presenters and their interactors from the shared repositories, navigator, rocket and result
 * providers.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Component implementation that owns one provider per binding. A provider wrapped in DoubleCheck
   * yields a single lazily created instance for the lifetime of this object. A bare factory
   * creates a new object on each request.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    /**
     * Each field is written once during initialization and then passed into factories created
     * afterwards. A factory keeps the Provider reference it was given, so reassigning a field
     * later does not reach factories already built.
     */
    private Provider<AcceptSubscriptionInvitationResultNavigationInteractor> acceptSubscriptionInvitationResultNavigationInteractorProvider;

    private Provider<AcceptSubscriptionInvitationResultRocketInteractor> acceptSubscriptionInvitationResultRocketInteractorProvider;

    private Provider<AcceptSubscriptionInvitationResultScreenPresenter> acceptSubscriptionInvitationResultScreenPresenterProvider;

    private Provider<AliveRunner> aliveRunnerProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<CertificateActivationResultRocketInteractor> certificateActivationResultRocketInteractorProvider;

    private Provider<CertificateActivationResultScreenPresenter> certificateActivationResultScreenPresenterProvider;

    private Provider<CertificateActivationResultStateInteractor> certificateActivationResultStateInteractorProvider;

    private Provider<ContentInfoRepository> contentInfoRepositoryProvider;

    private Provider<ContentWatchTimeInteractor> contentWatchTimeInteractorProvider;

    private Provider<DeleteAccountResultRocketInteractor> deleteAccountResultRocketInteractorProvider;

    private Provider<DeleteAccountResultScreenPresenter> deleteAccountResultScreenPresenterProvider;

    private Provider<IntentStarter> intentStarterProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<NotStartedBroadcastRocketInteractor> notStartedBroadcastRocketInteractorProvider;

    private Provider<NotStartedBroadcastScreenPresenter> notStartedBroadcastScreenPresenterProvider;

    private Provider<PaymentErrorResultNavigationInteractor> paymentErrorResultNavigationInteractorProvider;

    private Provider<PaymentErrorResultRocketInteractor> paymentErrorResultRocketInteractorProvider;

    private Provider<PaymentErrorResultScreenPresenter> paymentErrorResultScreenPresenterProvider;

    private Provider<PaymentSuccessResultNavigationInteractor> paymentSuccessResultNavigationInteractorProvider;

    private Provider<PaymentSuccessResultRocketInteractor> paymentSuccessResultRocketInteractorProvider;

    private Provider<PaymentSuccessResultScreenPresenter> paymentSuccessResultScreenPresenterProvider;

    private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    private Provider<BillingRepository> provideBillingRepositoryFlowProvider;

    private Provider<ContentRepository> provideContentRepositoryFlowProvider;

    private Provider<PurchasedContentInteractor> purchasedContentInteractorProvider;

    private Provider<RemoveAllDownloadsRocketInteractor> removeAllDownloadsRocketInteractorProvider;

    private Provider<RemoveAllDownloadsScreenPresenter> removeAllDownloadsScreenPresenterProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ScreenResultProvider> screenResultProvider;

    private Provider<SendSubscriptionInvitationResultRocketInteractor> sendSubscriptionInvitationResultRocketInteractorProvider;

    private Provider<SendSubscriptionInvitationResultScreenPresenter> sendSubscriptionInvitationResultScreenPresenterProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<SomethingWentWrongNavigationInteractor> somethingWentWrongNavigationInteractorProvider;

    private Provider<SomethingWentWrongRocketInteractor> somethingWentWrongRocketInteractorProvider;

    private Provider<SomethingWentWrongScreenPresenter> somethingWentWrongScreenPresenterProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<SuperVpkController> superVpkControllerModuleProvider;

    private Provider<SuperVpkInteractor> superVpkInteractorProvider;

    private Provider<SuperVpkOnSubsResultFlowInteractor> superVpkOnSubsResultFlowInteractorProvider;

    private Provider<SuperVpkOnSubsResultRxInteractor> superVpkOnSubsResultRxInteractorProvider;

    private Provider<SupportInfoInteractor> supportInfoInteractorProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    /**
     * Runs after the earlier initialization steps and relies on them. Fields such as
     * navigatorProvider, rocketProvider, versionInfoProvider, stringResourceWrapperProvider and
     * the certificate activation rocket and state interactor providers are read here but not
     * assigned. If they are still null, the factories below capture null and fail only when get()
     * is first called.
     */
    private void initialize30(final RepositoriesModule repositoriesModule,
        final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
      // This and the other factories not wrapped in DoubleCheck build a new instance on every
      // get(). Each presenter that depends on one therefore gets its own copy rather than a shared
      // one.
      this.superVpkOnSubsResultRxInteractorProvider = new SuperVpkOnSubsResultRxInteractor_Factory(versionInfoProvider, superVpkInteractorProvider, superVpkControllerModuleProvider, navigatorProvider);
      // Must stay after the assignment of superVpkOnSubsResultRxInteractorProvider. Java passes
      // the field's current value, so moving this line up would hand the presenter factory a null
      // provider.
      this.certificateActivationResultScreenPresenterProvider = DoubleCheck.provider(new CertificateActivationResultScreenPresenter_Factory(stringResourceWrapperProvider, certificateActivationResultRocketInteractorProvider, serverTimeSynchronizerProvider, appStatesGraphProvider, navigatorProvider, certificateActivationResultStateInteractorProvider, subscriptionControllerProvider, superVpkOnSubsResultRxInteractorProvider, aliveRunnerProvider, screenResultProvider, presenterErrorHandlerProvider));
      // Each presenter's own interactors are assigned just before the presenter that takes them.
      // Keep that order when adding a screen, or the presenter factory will capture unassigned
      // fields.
      this.somethingWentWrongNavigationInteractorProvider = DoubleCheck.provider(new SomethingWentWrongNavigationInteractor_Factory(navigatorProvider));
      this.somethingWentWrongRocketInteractorProvider = DoubleCheck.provider(new SomethingWentWrongRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // The navigation and rocket interactor providers passed here were assigned on the two lines
      // above. Argument order must match the factory constructor, which Java checks only by type.
      this.somethingWentWrongScreenPresenterProvider = DoubleCheck.provider(new SomethingWentWrongScreenPresenter_Factory(somethingWentWrongNavigationInteractorProvider, somethingWentWrongRocketInteractorProvider, stringResourceWrapperProvider, userControllerProvider, supportInfoInteractorProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.acceptSubscriptionInvitationResultRocketInteractorProvider = DoubleCheck.provider(new AcceptSubscriptionInvitationResultRocketInteractor_Factory(rocketProvider));
      this.acceptSubscriptionInvitationResultNavigationInteractorProvider = DoubleCheck.provider(new AcceptSubscriptionInvitationResultNavigationInteractor_Factory(navigatorProvider, appStatesGraphProvider));
      this.acceptSubscriptionInvitationResultScreenPresenterProvider = DoubleCheck.provider(new AcceptSubscriptionInvitationResultScreenPresenter_Factory(acceptSubscriptionInvitationResultRocketInteractorProvider, acceptSubscriptionInvitationResultNavigationInteractorProvider, stringResourceWrapperProvider, provideBillingRepositoryFlowProvider, userControllerProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.paymentErrorResultNavigationInteractorProvider = DoubleCheck.provider(new PaymentErrorResultNavigationInteractor_Factory(navigatorProvider));
      // Wrapped in DoubleCheck, so every PurchasedContentInteractor built from the unscoped
      // factory below shares one ContentInfoRepository per component.
      this.contentInfoRepositoryProvider = DoubleCheck.provider(new ContentInfoRepository_Factory(versionInfoProvider));
      // Must follow the assignment of contentInfoRepositoryProvider. It must also precede both
      // payment presenters, which receive this provider. contentWatchTimeInteractorProvider has to
      // be assigned before this method runs.
      this.purchasedContentInteractorProvider = new PurchasedContentInteractor_Factory(contentInfoRepositoryProvider, contentWatchTimeInteractorProvider);
      // Left unscoped, so every get() on this provider returns a fresh rocket interactor. Only the
      // presenter, which is scoped, holds one long-lived copy.
      this.paymentErrorResultRocketInteractorProvider = new PaymentErrorResultRocketInteractor_Factory(rocketProvider);
      this.paymentErrorResultScreenPresenterProvider = DoubleCheck.provider(new PaymentErrorResultScreenPresenter_Factory(provideContentRepositoryFlowProvider, paymentErrorResultNavigationInteractorProvider, purchasedContentInteractorProvider, paymentErrorResultRocketInteractorProvider, stringResourceWrapperProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.paymentSuccessResultNavigationInteractorProvider = DoubleCheck.provider(new PaymentSuccessResultNavigationInteractor_Factory(navigatorProvider));
      // Unscoped like the payment error rocket interactor. The success presenter gets a single
      // copy because its own provider is wrapped in DoubleCheck.
      this.paymentSuccessResultRocketInteractorProvider = new PaymentSuccessResultRocketInteractor_Factory(rocketProvider);
      // This is the Flow counterpart of the Rx interactor set up at the top, built from the same
      // four providers. The payment success presenter uses this one and the certificate activation
      // presenter uses the Rx one. Swapping them changes the type the presenter constructor
      // expects.
      this.superVpkOnSubsResultFlowInteractorProvider = new SuperVpkOnSubsResultFlowInteractor_Factory(versionInfoProvider, superVpkInteractorProvider, superVpkControllerModuleProvider, navigatorProvider);
      // The payment error and payment success presenters share purchasedContentInteractorProvider
      // and provideContentRepositoryFlowProvider. Because the interactor factory is unscoped, each
      // presenter still gets its own interactor instance.
      this.paymentSuccessResultScreenPresenterProvider = DoubleCheck.provider(new PaymentSuccessResultScreenPresenter_Factory(provideContentRepositoryFlowProvider, paymentSuccessResultNavigationInteractorProvider, purchasedContentInteractorProvider, paymentSuccessResultRocketInteractorProvider, screenResultProvider, stringResourceWrapperProvider, superVpkOnSubsResultFlowInteractorProvider, navigatorProvider, presenterErrorHandlerProvider));
      this.sendSubscriptionInvitationResultRocketInteractorProvider = DoubleCheck.provider(new SendSubscriptionInvitationResultRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.sendSubscriptionInvitationResultScreenPresenterProvider = DoubleCheck.provider(new SendSubscriptionInvitationResultScreenPresenter_Factory(sendSubscriptionInvitationResultRocketInteractorProvider, navigatorProvider, intentStarterProvider, stringResourceWrapperProvider, appStatesGraphProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.deleteAccountResultRocketInteractorProvider = DoubleCheck.provider(new DeleteAccountResultRocketInteractor_Factory(rocketProvider));
      this.deleteAccountResultScreenPresenterProvider = DoubleCheck.provider(new DeleteAccountResultScreenPresenter_Factory(deleteAccountResultRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.removeAllDownloadsRocketInteractorProvider = DoubleCheck.provider(new RemoveAllDownloadsRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.removeAllDownloadsScreenPresenterProvider = DoubleCheck.provider(new RemoveAllDownloadsScreenPresenter_Factory(removeAllDownloadsRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.notStartedBroadcastRocketInteractorProvider = DoubleCheck.provider(new NotStartedBroadcastRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.notStartedBroadcastScreenPresenterProvider = DoubleCheck.provider(new NotStartedBroadcastScreenPresenter_Factory(notStartedBroadcastRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider));
    }
  }
}
