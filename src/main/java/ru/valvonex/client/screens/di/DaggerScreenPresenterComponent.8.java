package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.FraudTrialInteractor;
import ru.valvonex.appcore.entity.FraudTrialInteractor_Factory;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2_Factory;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor_Factory;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor_Factory;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAcceptSubscriptionInvitationScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAcceptSubscriptionInvitationScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatActivateCertificateScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatActivateCertificateScreenEventsProvider_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideSharingRepositoryFactory;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.modelrepository.rx.SharingRepository;
import ru.valvonex.pivi.GodFatherPiviRequester;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Holds the component implementation; all wiring lives in the nested class.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Implementation of ScreenPresenterComponent. Each field is a Provider. Those wrapped with
   * DoubleCheck.provider hand out one lazily created instance for the life of this component. The
   * rest build a new instance on every get().
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    /**
     * Provider fields are null until an initialize method assigns them. A factory keeps the
     * field's value at the moment it is built, so assignment order matters.
     */
    private Provider<AbTestsManager> abTestsManagerProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<Auth> authProvider;

    private Provider<BankCardTemplateProvider> bankCardTemplateProvider;

    private Provider<ChatAcceptSubscriptionInvitationInteractor> chatAcceptSubscriptionInvitationInteractorProvider;

    private Provider<ChatAcceptSubscriptionInvitationScreenEventsProvider> chatAcceptSubscriptionInvitationScreenEventsProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalInteractor> chatAcceptSubscriptionInvitationUniversalInteractorProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor> chatAcceptSubscriptionInvitationUniversalLinkBankCardInteractorProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalLinkInteractor> chatAcceptSubscriptionInvitationUniversalLinkInteractorProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor> chatAcceptSubscriptionInvitationUniversalLinkSberPayInteractorProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor> chatAcceptSubscriptionInvitationUniversalLinkSbpInteractorProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider> chatAcceptSubscriptionInvitationUniversalScreenEventsProvider;

    private Provider<ChatActivateCertificateScreenEventsProvider> chatActivateCertificateScreenEventsProvider;

    private Provider<ChatAuthContextMessageInteractor> chatAuthContextMessageInteractorProvider;

    private Provider<ChatCertificateActivationInteractor> chatCertificateActivationInteractorProvider;

    private Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

    private Provider<ChatNavigatorInteractor> chatNavigatorInteractorProvider;

    private Provider<ChatRegisterEmailInteractor> chatRegisterEmailInteractorProvider;

    private Provider<ChatStateMachineRepository> chatStateMachineRepositoryProvider;

    private Provider<CheckPsAccountAddedInteractor> checkPsAccountAddedInteractorProvider;

    private Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorV2Provider;

    private Provider<FraudTrialInteractor> fraudTrialInteractorProvider;

    private Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

    private Provider<IntentStarter> intentStarterProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<PaymentMethodController> paymentMethodControllerProvider;

    private Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;

    private Provider<LoginRepository> provideLoginRepositoryImplProvider;

    private Provider<SharingRepository> provideSharingRepositoryProvider;

    private Provider<ru.valvonex.modelrepository.rx.LandingRepository> provideSubscriptionRepositoryProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<RocketAcceptSubscriptionInvitationInteractor> rocketAcceptSubscriptionInvitationInteractorProvider;

    private Provider<RocketAuthInteractor> rocketAuthInteractorProvider;

    private Provider<RocketCertificateActivationInteractor> rocketCertificateActivationInteractorProvider;

    private Provider<RocketCodeLoginInteractor> rocketCodeLoginInteractorProvider;

    private Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

    private Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider;

    /**
     * Wires the chat, certificate and subscription-invitation graph. Some fields read here are not
     * assigned here, such as abTestsManagerProvider, rocketProvider,
     * chatContextDataInteractorProvider, navigatorProvider and provideBillingRepositoryProvider.
     * They must already be set when this runs. Otherwise the factories keep a null provider and
     * only fail on their first get().
     */
    private void initialize13(final RepositoriesModule repositoriesModule, final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
      // Unscoped, so each get() builds a fresh PaymentMethodsInteractor. It comes first because
      // the invitation, SBP, universal and certificate interactors below all take this field.
      this.paymentMethodsInteractorProvider = new PaymentMethodsInteractor_Factory(abTestsManagerProvider, paymentMethodControllerProvider, stringResourceWrapperProvider);
      // Must be assigned before the state machine repository, which takes it as a constructor
      // dependency.
      this.chatAuthContextMessageInteractorProvider = DoubleCheck.provider(new ChatAuthContextMessageInteractor_Factory(resourcesWrapperProvider));
      // Scoped, so every chat interactor below shares one ChatStateMachineRepository within this
      // component. Dropping DoubleCheck here would give each consumer its own instance.
      this.chatStateMachineRepositoryProvider = DoubleCheck.provider(new ChatStateMachineRepository_Factory(resourcesWrapperProvider, versionInfoProvider, chatAuthContextMessageInteractorProvider, chatContextDataInteractorProvider, abTestsManagerProvider, userControllerProvider));
      // One shared instance for the invitation interactors, the screen events providers and
      // rocketAuthInteractorProvider. It must precede all of them.
      this.rocketAcceptSubscriptionInvitationInteractorProvider = DoubleCheck.provider(new RocketAcceptSubscriptionInvitationInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Scoped. Both paymentMethodsInteractorProvider and chatStateMachineRepositoryProvider have
      // to be assigned above this point.
      this.chatAcceptSubscriptionInvitationInteractorProvider = DoubleCheck.provider(new ChatAcceptSubscriptionInvitationInteractor_Factory(abTestsManagerProvider, bankCardTemplateProvider, provideBillingRepositoryProvider, chatContextDataInteractorProvider, checkPsAccountAddedInteractorProvider, godFatherPiviRequesterProvider, intentStarterProvider, navigatorProvider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketAcceptSubscriptionInvitationInteractorProvider, stringResourceWrapperProvider, versionInfoProvider));
      // Unscoped events provider, so each request gets a new one. All of them share the single
      // scoped invitation interactor built just above.
      this.chatAcceptSubscriptionInvitationScreenEventsProvider = new ChatAcceptSubscriptionInvitationScreenEventsProvider_Factory(chatAcceptSubscriptionInvitationInteractorProvider, paymentMethodControllerProvider, rocketAcceptSubscriptionInvitationInteractorProvider);
      this.chatAcceptSubscriptionInvitationUniversalLinkBankCardInteractorProvider = DoubleCheck.provider(new ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor_Factory(bankCardTemplateProvider, provideBillingRepositoryProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketAcceptSubscriptionInvitationInteractorProvider, stringResourceWrapperProvider));
      // Unscoped. It must precede the SberPay and SBP link interactors, which both take it.
      this.checkPsAccountAddedInteractorV2Provider = new CheckPsAccountAddedInteractorV2_Factory(provideBillingRepositoryProvider);
      this.chatAcceptSubscriptionInvitationUniversalLinkSberPayInteractorProvider = DoubleCheck.provider(new ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor_Factory(provideBillingRepositoryProvider, checkPsAccountAddedInteractorV2Provider, paymentMethodControllerProvider, chatStateMachineRepositoryProvider, rocketAcceptSubscriptionInvitationInteractorProvider));
      this.chatAcceptSubscriptionInvitationUniversalLinkSbpInteractorProvider = DoubleCheck.provider(new ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor_Factory(abTestsManagerProvider, provideBillingRepositoryProvider, checkPsAccountAddedInteractorV2Provider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketAcceptSubscriptionInvitationInteractorProvider));
      // Composes the bank card, SberPay and SBP link interactors, so those three have to be
      // assigned first.
      this.chatAcceptSubscriptionInvitationUniversalLinkInteractorProvider = DoubleCheck.provider(new ChatAcceptSubscriptionInvitationUniversalLinkInteractor_Factory(chatAcceptSubscriptionInvitationUniversalLinkBankCardInteractorProvider, chatAcceptSubscriptionInvitationUniversalLinkSberPayInteractorProvider, chatAcceptSubscriptionInvitationUniversalLinkSbpInteractorProvider));
      // Module-backed and unscoped: every get() goes back to repositoriesModule rather than
      // reusing a result.
      this.provideSharingRepositoryProvider = new RepositoriesModule_ProvideSharingRepositoryFactory(repositoriesModule, godFatherPiviRequesterProvider, versionInfoProvider);
      // Unscoped, although most of its dependencies are scoped. It needs the universal link
      // interactor and the sharing repository assigned before it.
      this.chatAcceptSubscriptionInvitationUniversalInteractorProvider = new ChatAcceptSubscriptionInvitationUniversalInteractor_Factory(abTestsManagerProvider, provideBillingRepositoryProvider, chatContextDataInteractorProvider, provideSubscriptionRepositoryProvider, chatAcceptSubscriptionInvitationUniversalLinkInteractorProvider, navigatorProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketAcceptSubscriptionInvitationInteractorProvider, provideSharingRepositoryProvider, stringResourceWrapperProvider);
      // The certificate, code login, payment content and payment subscription rocket interactors
      // are assigned ahead of rocketAuthInteractorProvider. It takes all four of them.
      this.rocketCertificateActivationInteractorProvider = DoubleCheck.provider(new RocketCertificateActivationInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.rocketCodeLoginInteractorProvider = DoubleCheck.provider(new RocketCodeLoginInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.rocketPaymentContentInteractorProvider = DoubleCheck.provider(new RocketPaymentContentInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.rocketPaymentSubscriptionInteractorProvider = DoubleCheck.provider(new RocketPaymentSubscriptionInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Aggregates the four rocket interactors above plus the invitation one. Moving any of their
      // assignments below this line would hand it a null provider.
      this.rocketAuthInteractorProvider = DoubleCheck.provider(new RocketAuthInteractor_Factory(rocketProvider, rocketCertificateActivationInteractorProvider, rocketCodeLoginInteractorProvider, rocketPaymentContentInteractorProvider, rocketPaymentSubscriptionInteractorProvider, rocketAcceptSubscriptionInvitationInteractorProvider, stringResourceWrapperProvider, chatContextDataInteractorProvider));
      // Needs rocketAuthInteractorProvider and the universal interactor, so it follows both.
      this.chatAcceptSubscriptionInvitationUniversalScreenEventsProvider = new ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider_Factory(chatAcceptSubscriptionInvitationUniversalInteractorProvider, appStatesGraphProvider, chatContextDataInteractorProvider, navigatorProvider, paymentMethodControllerProvider, chatStateMachineRepositoryProvider, rocketAuthInteractorProvider, rocketAcceptSubscriptionInvitationInteractorProvider);
      // Unscoped. It must exist before the certificate activation interactor, which takes it.
      this.fraudTrialInteractorProvider = new FraudTrialInteractor_Factory(preferencesManagerProvider, userControllerProvider, subscriptionControllerProvider, rocketProvider);
      // Scoped. It uses both CheckPsAccountAdded variants, so
      // checkPsAccountAddedInteractorV2Provider and checkPsAccountAddedInteractorProvider must
      // both be set.
      this.chatCertificateActivationInteractorProvider = DoubleCheck.provider(new ChatCertificateActivationInteractor_Factory(abTestsManagerProvider, bankCardTemplateProvider, provideBillingRepositoryProvider, rocketCertificateActivationInteractorProvider, chatContextDataInteractorProvider, chatStateMachineRepositoryProvider, checkPsAccountAddedInteractorProvider, checkPsAccountAddedInteractorV2Provider, fraudTrialInteractorProvider, intentStarterProvider, navigatorProvider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, stringResourceWrapperProvider, subscriptionControllerProvider, userControllerProvider));
      // Built directly from mainComponent. It has to precede chatNavigatorInteractorProvider, its
      // only consumer here.
      this.whoAmIProvider = new WhoAmIProviderProvider(mainComponent);
      this.chatNavigatorInteractorProvider = DoubleCheck.provider(new ChatNavigatorInteractor_Factory(navigatorProvider, resourcesWrapperProvider, versionInfoProvider, whoAmIProvider, chatContextDataInteractorProvider, intentStarterProvider, appStatesGraphProvider, subscriptionControllerProvider));
      // Needs both certificate interactors, the navigator interactor and
      // rocketAuthInteractorProvider, so it comes after all of them.
      this.chatActivateCertificateScreenEventsProvider = new ChatActivateCertificateScreenEventsProvider_Factory(rocketCertificateActivationInteractorProvider, chatCertificateActivationInteractorProvider, chatNavigatorInteractorProvider, rocketAuthInteractorProvider, paymentMethodControllerProvider);
      // Scoped. It shares the single state machine repository with the other chat interactors.
      this.chatRegisterEmailInteractorProvider = DoubleCheck.provider(new ChatRegisterEmailInteractor_Factory(chatStateMachineRepositoryProvider, authProvider, provideLoginRepositoryImplProvider, chatContextDataInteractorProvider));
    }
  }
}
