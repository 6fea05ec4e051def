package ru.valvonex.client.screens.di;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.entity.FraudTrialInteractor;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.billing.interactors.PlayBillingProblemResolverInteractor;
import ru.valvonex.billing.interactors.PlayBillingProblemResolverInteractor_Factory;
import ru.valvonex.billing.interactors.PlayPurchaser;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor;
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor_Factory;
import ru.valvonex.client.screens.interactor.collisions.PaymentContentCollisionsInteractor_Factory;
import ru.valvonex.client.screens.interactor.collisions.PaymentSubscriptionCollisionsInteractor;
import ru.valvonex.client.screens.interactor.collisions.PaymentSubscriptionCollisionsInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatUpsaleTrialIziToIviInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatUpsaleTrialIziToIviInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatMoveToAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatMoveToAcceptSubscriptionInvitationInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSbpInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentContentInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingBankCardInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSberPayInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSbpInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByGooglePlayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByGooglePlayInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByIviAccountInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByIviAccountInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketSendSubscriptionInvitationInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketUpsaleTrialIziToIviInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCodeLoginScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCodeLoginScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatLinkSbpScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatLinkSbpScreenEventsProvider_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.rocket.Rocket;

/**
 * Dagger component whose impl holds one provider field per binding; each binding is either scoped
 * through DoubleCheck or a plain factory, and that choice decides whether an instance is shared.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {
  /**
   * Graph wiring is split across several initializeN methods; a provider field must be assigned
   * before any factory that takes it is constructed, so the order in which those methods run
   * matters.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    /**
     * A factory captures the provider reference it is given when it is constructed. A field still
     * null at that moment stays null inside that factory even if it is assigned later.
     */
    private Provider<PaymentSubscriptionCollisionsInteractor> paymentSubscriptionCollisionsInteractorProvider;

    private Provider<PlayBillingProblemResolverInteractor> playBillingProblemResolverInteractorProvider;

    private Provider<PlayPurchaser> playPurchaserProvider;

    private Provider<AbTestsManager> abTestsManagerProvider;

    private Provider<Activity> activityProvider;

    private Provider<BankCardTemplateProvider> bankCardTemplateProvider;

    private Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorV2Provider;

    private Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

    private Provider<ChatLinkSbpInteractor> chatLinkSbpInteractorProvider;

    private Provider<ChatNavigatorInteractor> chatNavigatorInteractorProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

    private Provider<ChatStateMachineRepository> chatStateMachineRepositoryProvider;

    private Provider<RocketLinkPaymentMethodInteractor> rocketLinkPaymentMethodInteractorProvider;

    private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;

    private Provider<PaymentMethodController> paymentMethodControllerProvider;

    private Provider<ChatLinkSbpScreenEventsProvider> chatLinkSbpScreenEventsProvider;

    private Provider<ChatCodeLoginInteractor> chatCodeLoginInteractorProvider;

    private Provider<ChatCodeLoginScreenEventsProvider> chatCodeLoginScreenEventsProvider;

    private Provider<UiKitInformerController> provideUiKitInformerControllerProvider;

    private Provider<ChatAcceptSubscriptionInvitationInteractor> chatAcceptSubscriptionInvitationInteractorProvider;

    private Provider<ChatMoveToAcceptSubscriptionInvitationInteractor> chatMoveToAcceptSubscriptionInvitationInteractorProvider;

    private Provider<ChatPaymentContentResultInteractor> chatPaymentContentResultInteractorProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ru.valvonex.modelrepository.rx.LandingRepository> provideSubscriptionRepositoryProvider;

    private Provider<ChatEventInteractor> chatEventInteractorProvider;

    private Provider<NotificationsController> notificationsControllerProvider;

    private Provider<ChatUpsaleTrialIziToIviInteractor> chatUpsaleTrialIziToIviInteractorProvider;

    private Provider<FraudTrialInteractor> fraudTrialInteractorProvider;

    private Provider<ChatPaymentSubscriptionResultInteractor> chatPaymentSubscriptionResultInteractorProvider;

    private Provider<ChatPaymentByNewBankCardInteractor> chatPaymentByNewBankCardInteractorProvider;

    private Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider;

    private Provider<ChatPaymentByNewSberPayInteractor> chatPaymentByNewSberPayInteractorProvider;

    private Provider<ChatPaymentByNewSbpInteractor> chatPaymentByNewSbpInteractorProvider;

    private Provider<RocketAcceptSubscriptionInvitationInteractor> rocketAcceptSubscriptionInvitationInteractorProvider;

    private Provider<RocketCertificateActivationInteractor> rocketCertificateActivationInteractorProvider;

    private Provider<RocketAuthInteractor> rocketAuthInteractorProvider;

    private Provider<RocketChangePaymentMethodInteractor> rocketChangePaymentMethodInteractorProvider;

    private Provider<RocketCodeLoginInteractor> rocketCodeLoginInteractorProvider;

    private Provider<RocketChatInteractor> rocketChatInteractorProvider;

    private Provider<ru.valvonex.modelrepository.rx.ContentRepository> provideContentRepositoryImplProvider;

    private Provider<ChatSetupPaymentContentInteractor> chatSetupPaymentContentInteractorProvider;

    private Provider<ChatMoveToPaymentContentInteractor> chatMoveToPaymentContentInteractorProvider;

    private Provider<ChatSetupPaymentSubscriptionInteractor> chatSetupPaymentSubscriptionInteractorProvider;

    private Provider<ChatPaymentByGooglePlayInteractor> chatPaymentByGooglePlayInteractorProvider;

    private Provider<ChatPaymentByIviAccountInteractor> chatPaymentByIviAccountInteractorProvider;

    private Provider<ChatPaymentByExistingBankCardInteractor> chatPaymentByExistingBankCardInteractorProvider;

    private Provider<ChatPaymentByExistingSbpInteractor> chatPaymentByExistingSbpInteractorProvider;

    private Provider<ChatPaymentByExistingSberPayInteractor> chatPaymentByExistingSberPayInteractorProvider;

    // Wires the chat payment, subscription and Rocket interactors and their screen event providers.
    private void initialize16(final RepositoriesModule repositoriesModuleParam,
        final LongClickOnBoardingModule longClickOnBoardingModuleParam,
        final MainComponent mainComponent) {
      // Scoped: DoubleCheck creates the instance lazily on the first get() and returns the same
      // one afterwards. Assigned before the next two lines so both receive the wrapped provider.
      this.rocketLinkPaymentMethodInteractorProvider = DoubleCheck.provider(new RocketLinkPaymentMethodInteractor_Factory(rocketProvider));
      // Scoped, so every consumer shares one link-SBP interactor with the screen events provider
      // on the next line.
      this.chatLinkSbpInteractorProvider = DoubleCheck.provider(new ChatLinkSbpInteractor_Factory(provideBillingRepositoryProvider, checkPsAccountAddedInteractorV2Provider, chatContextDataInteractorProvider, navigatorProvider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketLinkPaymentMethodInteractorProvider, stringResourceWrapperProvider));
      // Unscoped: each get() builds a new events provider. The interactors it wraps stay shared
      // because their providers are DoubleCheck-wrapped.
      this.chatLinkSbpScreenEventsProvider = new ChatLinkSbpScreenEventsProvider_Factory(chatLinkSbpInteractorProvider, paymentMethodControllerProvider, rocketLinkPaymentMethodInteractorProvider);
      // rocketAuth, rocketCodeLogin, chatCodeLogin and the informer controller providers are not
      // assigned in this method, so they must already be set when it runs.
      this.chatCodeLoginScreenEventsProvider = new ChatCodeLoginScreenEventsProvider_Factory(rocketAuthInteractorProvider, rocketCodeLoginInteractorProvider, chatCodeLoginInteractorProvider, provideUiKitInformerControllerProvider, chatContextDataInteractorProvider);
      // chatAcceptSubscriptionInvitationInteractorProvider is only read here, so it must already
      // be set when this method runs.
      this.chatMoveToAcceptSubscriptionInvitationInteractorProvider = DoubleCheck.provider(new ChatMoveToAcceptSubscriptionInvitationInteractor_Factory(chatContextDataInteractorProvider, chatAcceptSubscriptionInvitationInteractorProvider, chatStateMachineRepositoryProvider));
      // Scoped, and assigned before the payment-by-* factories below, which all take it; they
      // share one content-result instance.
      this.chatPaymentContentResultInteractorProvider = DoubleCheck.provider(new ChatPaymentContentResultInteractor_Factory(chatContextDataInteractorProvider, chatNavigatorInteractorProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, resourcesWrapperProvider, rocketPaymentContentInteractorProvider));
      // Must precede the next line, which passes this provider into the upsale interactor factory.
      this.rocketUpsaleTrialIziToIviInteractorProvider = DoubleCheck.provider(new RocketUpsaleTrialIziToIviInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Scoped; assigned before the subscription-result factory on the next line, which depends on
      // it.
      this.chatUpsaleTrialIziToIviInteractorProvider = DoubleCheck.provider(new ChatUpsaleTrialIziToIviInteractor_Factory(chatContextDataInteractorProvider, provideSubscriptionRepositoryProvider, chatEventInteractorProvider, rocketUpsaleTrialIziToIviInteractorProvider, provideBillingRepositoryProvider, chatNavigatorInteractorProvider, notificationsControllerProvider, chatEventInteractorProvider));
      // Scoped result handler shared by every payment-by-* interactor below. Two get() calls from
      // different payment flows return the same instance.
      this.chatPaymentSubscriptionResultInteractorProvider = DoubleCheck.provider(new ChatPaymentSubscriptionResultInteractor_Factory(provideBillingRepositoryProvider, chatContextDataInteractorProvider, chatEventInteractorProvider, chatContextDataInteractorProvider, fraudTrialInteractorProvider, provideSubscriptionRepositoryProvider, chatNavigatorInteractorProvider, notificationsControllerProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, resourcesWrapperProvider, rocketPaymentSubscriptionInteractorProvider, screenResultProvider, stringResourceWrapperProvider, subscriptionControllerProvider, abTestsManagerProvider, chatUpsaleTrialIziToIviInteractorProvider));
      // Unscoped: every get() returns a new new-bank-card interactor. Both result interactors it
      // receives are the shared scoped ones.
      this.chatPaymentByNewBankCardInteractorProvider = new ChatPaymentByNewBankCardInteractor_Factory(bankCardTemplateProvider, provideBillingRepositoryProvider, chatContextDataInteractorProvider, chatPaymentContentResultInteractorProvider, chatPaymentSubscriptionResultInteractorProvider, chatStateMachineRepositoryProvider, rocketPaymentContentInteractorProvider, rocketPaymentSubscriptionInteractorProvider, stringResourceWrapperProvider);
      // Scoped, unlike the new-card and new-SBP factories around it, so every setup interactor
      // that takes it reuses one SberPay interactor.
      this.chatPaymentByNewSberPayInteractorProvider = DoubleCheck.provider(new ChatPaymentByNewSberPayInteractor_Factory(chatStateMachineRepositoryProvider, paymentMethodControllerProvider, chatContextDataInteractorProvider, checkCreditStatusInteractorProvider, chatPaymentContentResultInteractorProvider, chatPaymentSubscriptionResultInteractorProvider, provideBillingRepositoryProvider));
      // Unscoped; a new instance on each get().
      this.chatPaymentByNewSbpInteractorProvider = new ChatPaymentByNewSbpInteractor_Factory(provideBillingRepositoryProvider, chatContextDataInteractorProvider, checkCreditStatusInteractorProvider, paymentMethodsInteractorProvider, chatPaymentContentResultInteractorProvider, paymentMethodControllerProvider, chatPaymentSubscriptionResultInteractorProvider, rocketPaymentContentInteractorProvider, rocketPaymentSubscriptionInteractorProvider, chatStateMachineRepositoryProvider);
      // Scoped and assigned before rocketChatInteractorProvider, which takes it as a dependency.
      this.rocketSendSubscriptionInvitationInteractorProvider = DoubleCheck.provider(new RocketSendSubscriptionInvitationInteractor_Factory(rocketProvider));
      // Scoped Rocket chat interactor. It must be built before both setup interactors below, which
      // take it.
      this.rocketChatInteractorProvider = DoubleCheck.provider(new RocketChatInteractor_Factory(chatContextDataInteractorProvider, rocketProvider, rocketAcceptSubscriptionInvitationInteractorProvider, rocketCertificateActivationInteractorProvider, rocketAuthInteractorProvider, rocketChangePaymentMethodInteractorProvider, rocketCodeLoginInteractorProvider, rocketLinkPaymentMethodInteractorProvider, rocketPaymentContentInteractorProvider, rocketPaymentSubscriptionInteractorProvider, rocketPincodeInteractorProvider, rocketProfilesInteractorProvider, rocketSendSubscriptionInvitationInteractorProvider, stringResourceWrapperProvider));
      // Unscoped, so chatMoveToPaymentContentInteractor receives a fresh setup interactor each
      // time it obtains one. It needs the three new-payment providers assigned above.
      this.chatSetupPaymentContentInteractorProvider = new ChatSetupPaymentContentInteractor_Factory(abTestsManagerProvider, paymentMethodControllerProvider, provideBillingRepositoryProvider, chatContextDataInteractorProvider, chatPaymentByNewBankCardInteractorProvider, chatPaymentByNewSberPayInteractorProvider, chatPaymentByNewSbpInteractorProvider, provideContentRepositoryImplProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketChatInteractorProvider, rocketPaymentContentInteractorProvider, stringResourceWrapperProvider, versionInfoProvider);
      // The content collisions interactor comes from a static create() with no dependencies, so it
      // needs no field of its own.
      this.chatMoveToPaymentContentInteractorProvider = new ChatMoveToPaymentContentInteractor_Factory(provideBillingRepositoryProvider, chatContextDataInteractorProvider, chatPaymentContentResultInteractorProvider, chatSetupPaymentContentInteractorProvider, PaymentContentCollisionsInteractor_Factory.create(), rocketChatInteractorProvider);
      // Scoped, in contrast to the content setup interactor two lines up, so subscription setup
      // state is shared within this component.
      this.chatSetupPaymentSubscriptionInteractorProvider = DoubleCheck.provider(new ChatSetupPaymentSubscriptionInteractor_Factory(abTestsManagerProvider, paymentMethodControllerProvider, provideBillingRepositoryProvider, chatContextDataInteractorProvider, chatPaymentByNewBankCardInteractorProvider, chatPaymentByNewSberPayInteractorProvider, chatPaymentByNewSbpInteractorProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, resourcesWrapperProvider, rocketChatInteractorProvider, rocketPaymentSubscriptionInteractorProvider, subscriptionControllerProvider, serverTimeSynchronizerProvider, userControllerProvider));
      // userControllerProvider and subscriptionControllerProvider are read, not assigned, here;
      // they must already be set.
      this.paymentSubscriptionCollisionsInteractorProvider = new PaymentSubscriptionCollisionsInteractor_Factory(userControllerProvider, subscriptionControllerProvider);
      // Depends on activityProvider, so this resolver cannot be created until that provider has
      // been assigned.
      this.playBillingProblemResolverInteractorProvider = new PlayBillingProblemResolverInteractor_Factory(activityProvider);
      // PlayPurchaser is taken from mainComponent, not built from providers in this component.
      this.playPurchaserProvider = new PlayPurchaserProvider(mainComponent);
      // Its problem-resolver and purchaser providers are assigned on the two lines just above,
      // which must stay ahead of this call.
      this.chatPaymentByGooglePlayInteractorProvider = new ChatPaymentByGooglePlayInteractor_Factory(chatContextDataInteractorProvider, chatEventInteractorProvider, navigatorProvider, chatPaymentContentResultInteractorProvider, paymentMethodControllerProvider, chatPaymentSubscriptionResultInteractorProvider, playBillingProblemResolverInteractorProvider, playPurchaserProvider, subscriptionControllerProvider, serverTimeSynchronizerProvider);
      // Unscoped; only needs the billing repository and the two shared result interactors.
      this.chatPaymentByIviAccountInteractorProvider = new ChatPaymentByIviAccountInteractor_Factory(provideBillingRepositoryProvider, chatPaymentContentResultInteractorProvider, chatPaymentSubscriptionResultInteractorProvider);
      // Unscoped. It reuses the shared result interactors, so a payment outcome reaches the same
      // handlers as the new-card flow.
      this.chatPaymentByExistingBankCardInteractorProvider = new ChatPaymentByExistingBankCardInteractor_Factory(bankCardTemplateProvider, provideBillingRepositoryProvider, rocketPaymentContentInteractorProvider, rocketPaymentSubscriptionInteractorProvider, checkCreditStatusInteractorProvider, chatStateMachineRepositoryProvider, chatPaymentContentResultInteractorProvider, chatPaymentSubscriptionResultInteractorProvider);
      // Same three dependencies as the account and SberPay variants; each get() builds a new
      // instance.
      this.chatPaymentByExistingSbpInteractorProvider = new ChatPaymentByExistingSbpInteractor_Factory(provideBillingRepositoryProvider, chatPaymentContentResultInteractorProvider, chatPaymentSubscriptionResultInteractorProvider);
      // Last assignment in this method; nothing here reads this field, so its position in the
      // sequence is not constrained by this method.
      this.chatPaymentByExistingSberPayInteractorProvider = new ChatPaymentByExistingSberPayInteractor_Factory(provideBillingRepositoryProvider, chatPaymentContentResultInteractorProvider, chatPaymentSubscriptionResultInteractorProvider);
    }
  }
}
