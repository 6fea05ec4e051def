package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.entity.FraudTrialInteractor;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.billing.interactors.CertificateActivationInteractor;
import ru.valvonex.billing.interactors.CertificateActivationInteractor_Factory;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenSubscriptionsManagementInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenSubscriptionsManagementInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.ChatRecyclerBatchGenerator;
import ru.valvonex.client.screensimpl.chat.ChatRecyclerBatchGenerator_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendPincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendPincodeInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendSubscriptionInvitationInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetPincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetPincodeInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkBankCardInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSberPayInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentSubscriptionInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatOneClickPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatOneClickPaymentSubscriptionInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByGooglePlayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByIviAccountInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodByNewPaymentOptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatPaymentContentInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentSubscriptionInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileAdvancedInputNameInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileCreateErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileEditNameErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.quality.ChatQualityWarningInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.quality.ChatQualityWarningInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketBackInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCurrentChatStateInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentContentScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentContentScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentSubscriptionScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentSubscriptionScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatResultScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatResultScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatSendSubscriptionInvitationEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatSendSubscriptionInvitationEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatSetPincodeEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatSetPincodeEventsProvider_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.pivi.AuthPiviRequester;
import ru.valvonex.pivi.GodFatherPiviRequester;

/**
 * Dagger-generated wiring for ScreenPresenterComponent. Bindings are changed in the Dagger modules
 * and injected classes, and this file reflects those changes.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * This class holds one Provider per binding. Providers wrapped in DoubleCheck return a single
   * lazily created instance for each ScreenPresenterComponentImpl. DoubleCheck uses double-checked
   * locking, so concurrent first calls still produce one instance. Unwrapped factories build a new
   * object on every get().
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    /**
     * These fields are assigned once during initialization and are then only read. A field is safe
     * to read in a factory constructor only after its own assignment has run.
     */
    private Provider<AbTestsManager> abTestsManagerProvider;

    private Provider<AuthPiviRequester> authPiviRequesterProvider;

    private Provider<BankCardTemplateProvider> bankCardTemplateProvider;

    private Provider<CertificateActivationInteractor> certificateActivationInteractorProvider;

    private Provider<ChatChangePaymentMethodByNewPaymentOptionInteractor> chatChangePaymentMethodByNewPaymentOptionInteractorProvider;

    private Provider<ChatChangePaymentMethodInteractor> chatChangePaymentMethodInteractorProvider;

    private Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

    private Provider<ChatEventInteractor> chatEventInteractorProvider;

    private Provider<ChatLinkBankCardInteractor> chatLinkBankCardInteractorProvider;

    private Provider<ChatLinkSberPayInteractor> chatLinkSberPayInteractorProvider;

    private Provider<ChatMoveToPaymentContentInteractor> chatMoveToPaymentContentInteractorProvider;

    private Provider<ChatMoveToPaymentSubscriptionInteractor> chatMoveToPaymentSubscriptionInteractorProvider;

    private Provider<ChatNavigatorInteractor> chatNavigatorInteractorProvider;

    private Provider<ChatOneClickPaymentSubscriptionInteractor> chatOneClickPaymentSubscriptionInteractorProvider;

    private Provider<ChatPaymentByExistingBankCardInteractor> chatPaymentByExistingBankCardInteractorProvider;

    private Provider<ChatPaymentByExistingSberPayInteractor> chatPaymentByExistingSberPayInteractorProvider;

    private Provider<ChatPaymentByExistingSbpInteractor> chatPaymentByExistingSbpInteractorProvider;

    private Provider<ChatPaymentByGooglePlayInteractor> chatPaymentByGooglePlayInteractorProvider;

    private Provider<ChatPaymentByIviAccountInteractor> chatPaymentByIviAccountInteractorProvider;

    private Provider<ChatPaymentByNewBankCardInteractor> chatPaymentByNewBankCardInteractorProvider;

    private Provider<ChatPaymentByNewSberPayInteractor> chatPaymentByNewSberPayInteractorProvider;

    private Provider<ChatPaymentByNewSbpInteractor> chatPaymentByNewSbpInteractorProvider;

    private Provider<ChatPaymentContentInteractor> chatPaymentContentInteractorProvider;

    private Provider<ChatPaymentContentResultInteractor> chatPaymentContentResultInteractorProvider;

    private Provider<ChatPaymentContentScreenEventsProvider> chatPaymentContentScreenEventsProvider;

    private Provider<ChatPaymentErrorInteractor> chatPaymentErrorInteractorProvider;

    private Provider<ChatPaymentSubscriptionInteractor> chatPaymentSubscriptionInteractorProvider;

    private Provider<ChatPaymentSubscriptionResultInteractor> chatPaymentSubscriptionResultInteractorProvider;

    private Provider<ChatPaymentSubscriptionScreenEventsProvider> chatPaymentSubscriptionScreenEventsProvider;

    private Provider<ChatQualityWarningInteractor> chatQualityWarningInteractorProvider;

    private Provider<ChatRecyclerBatchGenerator> chatRecyclerBatchGeneratorProvider;

    private Provider<ChatResultScreenEventsProvider> chatResultScreenEventsProvider;

    private Provider<ChatSendPincodeInteractor> chatSendPincodeInteractorProvider;

    private Provider<ChatSendSubscriptionInvitationEventsProvider> chatSendSubscriptionInvitationEventsProvider;

    private Provider<ChatSendSubscriptionInvitationInteractor> chatSendSubscriptionInvitationInteractorProvider;

    private Provider<ChatSetPincodeEventsProvider> chatSetPincodeEventsProvider;

    private Provider<ChatSetPincodeInteractor> chatSetPincodeInteractorProvider;

    private Provider<ChatSetupPaymentSubscriptionInteractor> chatSetupPaymentSubscriptionInteractorProvider;

    private Provider<ChatStateMachineRepository> chatStateMachineRepositoryProvider;

    private Provider<CheckPsAccountAddedInteractor> checkPsAccountAddedInteractorProvider;

    private Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorV2Provider;

    private Provider<ConfirmEmailInteractor> confirmEmailInteractorProvider;

    private Provider<FraudTrialInteractor> fraudTrialInteractorProvider;

    private Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<NotificationsController> notificationsControllerProvider;

    private Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider;

    private Provider<PaymentMethodController> paymentMethodControllerProvider;

    private Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

    /**
     * Runs as one step of the component's wiring and assumes that every provider field it reads
     * but does not assign here already holds its provider. Each factory keeps the provider
     * references it is given when it is constructed. A field that is still null at that point
     * stays null inside that factory, and the factory's get() then throws a NullPointerException.
     */
    private void initialize17(final RepositoriesModule repositoriesModule,
        final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
      // DoubleCheck memoizes the factory, so every dependant of this component shares one
      // ChatPaymentSubscriptionInteractor, created on the first get(). The nine payment-route
      // providers are passed by position. Their order follows this factory's constructor, which
      // takes the new-Sbp provider before the new-SberPay one.
      this.chatPaymentSubscriptionInteractorProvider = DoubleCheck.provider(new ChatPaymentSubscriptionInteractor_Factory(chatContextDataInteractorProvider, chatPaymentByGooglePlayInteractorProvider, chatPaymentByIviAccountInteractorProvider, chatPaymentByNewBankCardInteractorProvider, chatPaymentByNewSbpInteractorProvider, chatPaymentByNewSberPayInteractorProvider, chatPaymentByExistingBankCardInteractorProvider, chatPaymentByExistingSbpInteractorProvider, chatPaymentByExistingSberPayInteractorProvider, resourcesWrapperProvider, subscriptionControllerProvider, serverTimeSynchronizerProvider));
      this.openSubscriptionsManagementInteractorProvider = new OpenSubscriptionsManagementInteractor_Factory(navigatorProvider);
      this.chatOneClickPaymentSubscriptionInteractorProvider = DoubleCheck.provider(new ChatOneClickPaymentSubscriptionInteractor_Factory(chatContextDataInteractorProvider, chatSetupPaymentSubscriptionInteractorProvider, chatPaymentSubscriptionInteractorProvider, subscriptionControllerProvider, openSubscriptionsManagementInteractorProvider));
      this.chatMoveToPaymentSubscriptionInteractorProvider = DoubleCheck.provider(new ChatMoveToPaymentSubscriptionInteractor_Factory(chatContextDataInteractorProvider, chatSetupPaymentSubscriptionInteractorProvider, paymentSubscriptionCollisionsInteractorProvider, provideBillingRepositoryProvider, chatPaymentSubscriptionResultInteractorProvider, chatOneClickPaymentSubscriptionInteractorProvider));
      this.chatPaymentContentInteractorProvider = DoubleCheck.provider(new ChatPaymentContentInteractor_Factory(chatContextDataInteractorProvider, chatPaymentByGooglePlayInteractorProvider, chatPaymentByIviAccountInteractorProvider, chatPaymentByNewBankCardInteractorProvider, chatPaymentByNewSberPayInteractorProvider, chatPaymentByNewSbpInteractorProvider, chatPaymentByExistingBankCardInteractorProvider, chatPaymentByExistingSberPayInteractorProvider, chatPaymentByExistingSbpInteractorProvider, resourcesWrapperProvider));
      this.chatPaymentContentScreenEventsProvider = new ChatPaymentContentScreenEventsProvider_Factory(chatEventInteractorProvider, chatMoveToPaymentContentInteractorProvider, chatPaymentContentInteractorProvider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketPaymentContentInteractorProvider, stringResourceWrapperProvider, userControllerProvider);
      // Unscoped, so a new error interactor is built on each get(). It routes to both the
      // subscription result provider and the content result provider, so both must be assigned
      // before this line.
      this.chatPaymentErrorInteractorProvider = new ChatPaymentErrorInteractor_Factory(chatPaymentSubscriptionResultInteractorProvider, chatPaymentContentResultInteractorProvider);
      this.certificateActivationInteractorProvider = new CertificateActivationInteractor_Factory(subscriptionControllerProvider, provideBillingRepositoryProvider, fraudTrialInteractorProvider);
      this.chatPaymentSubscriptionScreenEventsProvider = new ChatPaymentSubscriptionScreenEventsProvider_Factory(paymentMethodControllerProvider, chatContextDataInteractorProvider, chatEventInteractorProvider, chatMoveToPaymentSubscriptionInteractorProvider, chatNavigatorInteractorProvider, paymentMethodsInteractorProvider, chatPaymentSubscriptionInteractorProvider, chatStateMachineRepositoryProvider, rocketAuthInteractorProvider, rocketPaymentSubscriptionInteractorProvider, subscriptionControllerProvider, superVpkControllerModuleProvider, serverTimeSynchronizerProvider, userControllerProvider, certificateActivationInteractorProvider, notificationsControllerProvider, provideBillingRepositoryProvider, rocketUpsaleTrialIziToIviInteractorProvider);
      this.profileAdvancedInputNameInteractorProvider = new ProfileAdvancedInputNameInteractor_Factory(userControllerProvider, chatStateMachineRepositoryProvider, rocketProfilesInteractorProvider, chatContextDataInteractorProvider, versionInfoProvider, chatNavigatorInteractorProvider);
      this.profileCreateErrorInteractorProvider = new ProfileCreateErrorInteractor_Factory(chatStateMachineRepositoryProvider, rocketProfilesInteractorProvider);
      this.profileEditNameErrorInteractorProvider = new ProfileEditNameErrorInteractor_Factory(chatStateMachineRepositoryProvider, rocketProfilesInteractorProvider);
      // Memoized, so a single batch generator is kept for the lifetime of this component.
      this.chatRecyclerBatchGeneratorProvider = DoubleCheck.provider(new ChatRecyclerBatchGenerator_Factory(resourcesWrapperProvider));
      this.chatResultScreenEventsProvider = new ChatResultScreenEventsProvider_Factory(chatNavigatorInteractorProvider, chatStateMachineRepositoryProvider, rocketLinkPaymentMethodInteractorProvider, rocketPincodeInteractorProvider, screenResultProvider);
      this.rocketBackInteractorProvider = DoubleCheck.provider(new RocketBackInteractor_Factory(rocketProvider));
      this.rocketCurrentChatStateInteractorProvider = DoubleCheck.provider(new RocketCurrentChatStateInteractor_Factory(rocketCertificateActivationInteractorProvider, rocketAuthInteractorProvider, rocketCodeLoginInteractorProvider, rocketProfilesInteractorProvider, rocketPincodeInteractorProvider));
      this.chatSendSubscriptionInvitationInteractorProvider = DoubleCheck.provider(new ChatSendSubscriptionInvitationInteractor_Factory(godFatherPiviRequesterProvider, versionInfoProvider, chatContextDataInteractorProvider, chatStateMachineRepositoryProvider, authPiviRequesterProvider, versionInfoProvider, userControllerProvider, navigatorProvider, rocketSendSubscriptionInvitationInteractorProvider));
      this.chatSendSubscriptionInvitationEventsProvider = new ChatSendSubscriptionInvitationEventsProvider_Factory(chatSendSubscriptionInvitationInteractorProvider, rocketSendSubscriptionInvitationInteractorProvider);
      this.chatSetPincodeInteractorProvider = new ChatSetPincodeInteractor_Factory(userControllerProvider, rocketPincodeInteractorProvider, versionInfoProvider, pincodePiviRequesterProvider);
      this.chatSendPincodeInteractorProvider = new ChatSendPincodeInteractor_Factory(provideUserRepositoryProvider);
      this.chatSetPincodeEventsProvider = new ChatSetPincodeEventsProvider_Factory(chatStateMachineRepositoryProvider, chatSetPincodeInteractorProvider, chatSendPincodeInteractorProvider, chatContextDataInteractorProvider, chatNavigatorInteractorProvider, confirmEmailInteractorProvider, userControllerProvider, versionInfoProvider, userSettingsProvider, provideUiKitInformerControllerProvider, stringResourceWrapperProvider, rocketPincodeInteractorProvider, rocketProfilesInteractorProvider);
      // Memoized, so card linking keeps one interactor instance for the life of this component.
      this.chatLinkBankCardInteractorProvider = DoubleCheck.provider(new ChatLinkBankCardInteractor_Factory(chatStateMachineRepositoryProvider, provideBillingRepositoryProvider, navigatorProvider, checkPsAccountAddedInteractorProvider, bankCardTemplateProvider, stringResourceWrapperProvider, chatContextDataInteractorProvider));
      this.chatQualityWarningInteractorProvider = DoubleCheck.provider(new ChatQualityWarningInteractor_Factory(chatContextDataInteractorProvider, chatStateMachineRepositoryProvider, rocketPaymentContentInteractorProvider, stringResourceWrapperProvider));
      this.chatLinkSberPayInteractorProvider = DoubleCheck.provider(new ChatLinkSberPayInteractor_Factory(provideBillingRepositoryProvider, checkPsAccountAddedInteractorV2Provider, chatContextDataInteractorProvider, navigatorProvider, paymentMethodControllerProvider, chatStateMachineRepositoryProvider, rocketLinkPaymentMethodInteractorProvider));
      // This is the last assignment in the method, and nothing below it depends on it. Its
      // dependencies, including chatChangePaymentMethodByNewPaymentOptionInteractorProvider, must
      // already be set when this line runs.
      this.chatChangePaymentMethodInteractorProvider = DoubleCheck.provider(new ChatChangePaymentMethodInteractor_Factory(abTestsManagerProvider, provideBillingRepositoryProvider, chatChangePaymentMethodByNewPaymentOptionInteractorProvider, chatContextDataInteractorProvider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketChatInteractorProvider, rocketChangePaymentMethodInteractorProvider, subscriptionControllerProvider));
    }
  }
}
