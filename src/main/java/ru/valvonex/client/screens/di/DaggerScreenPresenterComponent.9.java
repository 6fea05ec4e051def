package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor;
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor_Factory;
import ru.valvonex.billing.interactors.ForceRenewInteractor;
import ru.valvonex.billing.interactors.ForceRenewInteractor_Factory;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthErrorHandlerInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthErrorHandlerInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatLoginEmailInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatLoginEmailInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPhoneLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPhoneLoginInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterPhoneInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterPhoneInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatResetPasswordInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatResetPasswordInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChangeAuthDataErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChangeAuthDataErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChatChangeAuthDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChatChangeAuthDataInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodByNewPaymentOptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodByNewPaymentOptionInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodResultInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToBankCardInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToSberPayInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToSbpInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror.ChatForceRenewErrorResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror.ChatForceRenewErrorResultInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror.ChatForceRenewRepeatInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror.ChatForceRenewRepeatInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAuthScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAuthScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatChangeAuthDataScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatChangeAuthDataScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatChangePaymentMethodScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatChangePaymentMethodScreenEventsProvider_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProfilesRepositoryFactory;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.pivi.AuthPiviRequester;
import ru.valvonex.pivi.ChangeAuthDataRequester;
import ru.valvonex.pivi.ChangeAuthDataRequester_Factory;
import ru.valvonex.pivi.PincodePiviRequester;
import ru.valvonex.pivi.PincodePiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Dagger component holder. All wiring lives in the nested implementation class.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {
  /**
   * Each instance owns its own provider fields. DoubleCheck-scoped objects are therefore single
   * only within one component instance, and two instances never share them.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    private Provider<IntentStarter> intentStarterProvider;

    private Provider<ChatStateMachineRepository> chatStateMachineRepositoryProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<AuthPiviRequester> authPiviRequesterProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<Auth> authProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

    private Provider<RocketCodeLoginInteractor> rocketCodeLoginInteractorProvider;

    private Provider<RocketCertificateActivationInteractor> rocketCertificateActivationInteractorProvider;

    private Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

    private Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider;

    private Provider<ChatAuthErrorHandlerInteractor> chatAuthErrorHandlerInteractorProvider;

    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<PincodePiviRequester> pincodePiviRequesterProvider;

    private Provider<ru.valvonex.modelrepository.rx.ProfilesRepository> profilesRepositoryProvider;

    private Provider<ChangeAuthDataRequester> changeAuthDataRequesterProvider;

    private Provider<RocketAuthInteractor> rocketAuthInteractorProvider;

    private Provider<ChatNavigatorInteractor> chatNavigatorInteractorProvider;

    private Provider<LoginRepository> provideLoginRepositoryImplProvider;

    private Provider<ChatChangeAuthDataInteractor> chatChangeAuthDataInteractorProvider;

    private Provider<ChatEventInteractor> chatEventInteractorProvider;

    private Provider<AbTestsManager> abTestsManagerProvider;

    private Provider<ChatPhoneLoginInteractor> chatPhoneLoginInteractorProvider;

    private Provider<ChatRegisterPhoneInteractor> chatRegisterPhoneInteractorProvider;

    private Provider<ChatResetPasswordInteractor> chatResetPasswordInteractorProvider;

    private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalInteractor> chatAcceptSubscriptionInvitationUniversalInteractorProvider;

    private Provider<ChatRegisterEmailInteractor> chatRegisterEmailInteractorProvider;

    private Provider<ChatValidateEmailOrPhoneInteractor> chatValidateEmailOrPhoneInteractorProvider;

    private Provider<ChatLoginEmailInteractor> chatLoginEmailInteractorProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<ChatAuthScreenEventsProvider> chatAuthScreenEventsProvider;

    private Provider<ChangeAuthDataErrorInteractor> changeAuthDataErrorInteractorProvider;

    private Provider<ChatChangeAuthDataScreenEventsProvider> chatChangeAuthDataScreenEventsProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<RocketChangePaymentMethodInteractor> rocketChangePaymentMethodInteractorProvider;

    private Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

    private Provider<ChatChangePaymentMethodResultInteractor> chatChangePaymentMethodResultInteractorProvider;

    private Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider;

    private Provider<ChatChangePaymentMethodToSberPayInteractor> chatChangePaymentMethodToSberPayInteractorProvider;

    private Provider<ChatChangePaymentMethodToSbpInteractor> chatChangePaymentMethodToSbpInteractorProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<BankCardTemplateProvider> bankCardTemplateProvider;

    private Provider<ChatChangePaymentMethodToBankCardInteractor> chatChangePaymentMethodToBankCardInteractorProvider;

    private Provider<ChatChangePaymentMethodByNewPaymentOptionInteractor> chatChangePaymentMethodByNewPaymentOptionInteractorProvider;

    private Provider<ChatForceRenewErrorResultInteractor> chatForceRenewErrorResultInteractorProvider;

    private Provider<ForceRenewInteractor> forceRenewInteractorProvider;

    private Provider<ChatForceRenewRepeatInteractor> chatForceRenewRepeatInteractorProvider;

    private Provider<PaymentMethodController> paymentMethodControllerProvider;

    private Provider<ChatChangePaymentMethodScreenEventsProvider> chatChangePaymentMethodScreenEventsProvider;

    // Wires the chat auth, change-auth-data, payment method and force renew providers.
    private void initialize14(RepositoriesModule repositoriesModuleParam,
        LongClickOnBoardingModule longClickOnBoardingModuleParam,
        MainComponent mainComponent) {
      // Each factory below stores the Provider fields it is given at the moment it is built. A
      // field that is still unassigned at that point is passed as null, and a later assignment
      // does not reach the factory. So every field these lines read but do not assign must be set
      // before this method runs. The assignments here must also stay in their order: each one has
      // to come above every factory that takes it. DoubleCheck makes this interactor lazy and
      // single per component: the first get() builds it, and later calls return the same object.
      this.chatLoginEmailInteractorProvider = DoubleCheck.provider(new ChatLoginEmailInteractor_Factory(chatStateMachineRepositoryProvider, chatContextDataInteractorProvider, authProvider));
      // Takes chatLoginEmailInteractorProvider, assigned just above. If this line is moved above
      // that assignment, it captures the field's earlier value instead. Because the handler is
      // scoped, its eight dependencies are resolved once, when it is first built.
      this.chatAuthErrorHandlerInteractorProvider = DoubleCheck.provider(new ChatAuthErrorHandlerInteractor_Factory(chatStateMachineRepositoryProvider, rocketAuthInteractorProvider, chatRegisterEmailInteractorProvider, chatLoginEmailInteractorProvider, rocketCodeLoginInteractorProvider, rocketCertificateActivationInteractorProvider, rocketPaymentContentInteractorProvider, rocketPaymentSubscriptionInteractorProvider));
      // Unscoped, so every get() creates a new requester. It must stay above the profiles
      // repository factory, which captures it.
      this.pincodePiviRequesterProvider = new PincodePiviRequester_Factory(piviRetrofitClientProvider);
      // Passes the module instance itself, so each get() calls that RepositoriesModule method
      // again. There is no DoubleCheck here, so no repository instance is cached by this
      // component.
      this.profilesRepositoryProvider = new RepositoriesModule_ProfilesRepositoryFactory(repositoriesModuleParam, versionInfoProvider, userControllerProvider, pincodePiviRequesterProvider, deviceIdProvider, cacheManagerProvider);
      // Must be assigned before the change-auth-data interactor factory below, which takes it
      // along with profilesRepositoryProvider.
      this.changeAuthDataRequesterProvider = new ChangeAuthDataRequester_Factory(piviRetrofitClientProvider);
      // Unscoped. The auth screen events provider and the change-auth-data screen events provider
      // therefore each get their own interactor instance, not a shared one.
      this.chatChangeAuthDataInteractorProvider = new ChatChangeAuthDataInteractor_Factory(versionInfoProvider, chatStateMachineRepositoryProvider, rocketAuthInteractorProvider, profilesRepositoryProvider, provideLoginRepositoryImplProvider, chatContextDataInteractorProvider, authProvider, userControllerProvider, deviceIdProvider, changeAuthDataRequesterProvider);
      // Scoped. Every consumer in this component, including both screen events providers, shares
      // one event interactor.
      this.chatEventInteractorProvider = DoubleCheck.provider(new ChatEventInteractor_Factory(chatStateMachineRepositoryProvider));
      this.chatPhoneLoginInteractorProvider = DoubleCheck.provider(new ChatPhoneLoginInteractor_Factory(chatStateMachineRepositoryProvider, authProvider, rocketAuthInteractorProvider, abTestsManagerProvider, userControllerProvider, chatContextDataInteractorProvider, versionInfoProvider, authPiviRequesterProvider));
      // Unscoped. The scoped validator below keeps the single instance it receives when first
      // built, while each get() through the auth screen events provider yields a new one.
      this.chatRegisterPhoneInteractorProvider = new ChatRegisterPhoneInteractor_Factory(provideLoginRepositoryImplProvider, chatContextDataInteractorProvider, chatStateMachineRepositoryProvider);
      this.chatResetPasswordInteractorProvider = DoubleCheck.provider(new ChatResetPasswordInteractor_Factory(chatStateMachineRepositoryProvider, provideLoginRepositoryImplProvider));
      this.chatValidateEmailOrPhoneInteractorProvider = DoubleCheck.provider(new ChatValidateEmailOrPhoneInteractor_Factory(abTestsManagerProvider, authPiviRequesterProvider, chatAcceptSubscriptionInvitationUniversalInteractorProvider, chatRegisterEmailInteractorProvider, chatRegisterPhoneInteractorProvider, chatContextDataInteractorProvider, chatStateMachineRepositoryProvider, versionInfoProvider));
      // Takes thirteen providers, all assigned above or before this method runs. Being unscoped,
      // it builds a new events provider with fresh unscoped dependencies on every get().
      this.chatAuthScreenEventsProvider = new ChatAuthScreenEventsProvider_Factory(chatChangeAuthDataInteractorProvider, chatEventInteractorProvider, chatLoginEmailInteractorProvider, chatNavigatorInteractorProvider, chatPhoneLoginInteractorProvider, chatRegisterEmailInteractorProvider, chatRegisterPhoneInteractorProvider, chatResetPasswordInteractorProvider, chatValidateEmailOrPhoneInteractorProvider, chatStateMachineRepositoryProvider, rocketAuthInteractorProvider, userControllerProvider, stringResourceWrapperProvider);
      // Unscoped, and nothing in this method passes it on. It is only reachable through the field.
      this.changeAuthDataErrorInteractorProvider = new ChangeAuthDataErrorInteractor_Factory(chatStateMachineRepositoryProvider, rocketAuthInteractorProvider);
      this.chatChangeAuthDataScreenEventsProvider = new ChatChangeAuthDataScreenEventsProvider_Factory(chatEventInteractorProvider, chatChangeAuthDataInteractorProvider);
      // Scoped. The result interactor, the SBP and bank card interactors and the payment method
      // screen events provider all receive this one instance.
      this.rocketChangePaymentMethodInteractorProvider = DoubleCheck.provider(new RocketChangePaymentMethodInteractor_Factory(resourcesWrapperProvider, rocketProvider, paymentMethodsInteractorProvider));
      // Unscoped. The SberPay, SBP and bank card interactors below each get a separate result
      // interactor from their own get() calls. Any state held in it is not shared between payment
      // routes.
      this.chatChangePaymentMethodResultInteractorProvider = new ChatChangePaymentMethodResultInteractor_Factory(provideBillingRepositoryProvider, chatContextDataInteractorProvider, navigatorProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, resourcesWrapperProvider, rocketChangePaymentMethodInteractorProvider);
      // Must stay above the SberPay, SBP and bank card factories, which all take it. Unscoped, so
      // each of them gets its own checker.
      this.checkCreditStatusInteractorProvider = new CheckCreditStatusInteractor_Factory(provideBillingRepositoryProvider);
      this.chatChangePaymentMethodToSberPayInteractorProvider = new ChatChangePaymentMethodToSberPayInteractor_Factory(provideBillingRepositoryProvider, chatChangePaymentMethodResultInteractorProvider, chatContextDataInteractorProvider, checkCreditStatusInteractorProvider, paymentMethodControllerProvider, chatStateMachineRepositoryProvider);
      this.chatChangePaymentMethodToSbpInteractorProvider = new ChatChangePaymentMethodToSbpInteractor_Factory(provideBillingRepositoryProvider, chatChangePaymentMethodResultInteractorProvider, chatContextDataInteractorProvider, checkCreditStatusInteractorProvider, intentStarterProvider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketChangePaymentMethodInteractorProvider, stringResourceWrapperProvider);
      this.chatChangePaymentMethodToBankCardInteractorProvider = new ChatChangePaymentMethodToBankCardInteractor_Factory(provideBillingRepositoryProvider, bankCardTemplateProvider, chatStateMachineRepositoryProvider, chatChangePaymentMethodResultInteractorProvider, checkCreditStatusInteractorProvider, rocketChangePaymentMethodInteractorProvider, stringResourceWrapperProvider, chatContextDataInteractorProvider);
      // Scoped and built from the three unscoped payment route interactors. It keeps the instances
      // it received on first use. The screen events provider below requests the same three types
      // separately and so gets different instances from these.
      this.chatChangePaymentMethodByNewPaymentOptionInteractorProvider = DoubleCheck.provider(new ChatChangePaymentMethodByNewPaymentOptionInteractor_Factory(chatChangePaymentMethodToSberPayInteractorProvider, chatChangePaymentMethodToSbpInteractorProvider, chatChangePaymentMethodToBankCardInteractorProvider));
      // Must be assigned before the repeat interactor factory, together with
      // forceRenewInteractorProvider on the next line.
      this.chatForceRenewErrorResultInteractorProvider = new ChatForceRenewErrorResultInteractor_Factory(navigatorProvider, chatContextDataInteractorProvider);
      this.forceRenewInteractorProvider = new ForceRenewInteractor_Factory(provideBillingRepositoryProvider);
      // Unscoped, so a new repeat interactor, with a new error result and force renew interactor,
      // is built on each get().
      this.chatForceRenewRepeatInteractorProvider = new ChatForceRenewRepeatInteractor_Factory(chatContextDataInteractorProvider, chatForceRenewErrorResultInteractorProvider, forceRenewInteractorProvider, chatNavigatorInteractorProvider);
      // Last step of this method. It depends on the scoped by-new-option interactor and the scoped
      // rocket interactor above, plus unscoped route interactors that are created anew on each
      // get().
      this.chatChangePaymentMethodScreenEventsProvider = new ChatChangePaymentMethodScreenEventsProvider_Factory(paymentMethodControllerProvider, chatChangePaymentMethodByNewPaymentOptionInteractorProvider, chatChangePaymentMethodToBankCardInteractorProvider, chatChangePaymentMethodToSberPayInteractorProvider, chatChangePaymentMethodToSbpInteractorProvider, chatForceRenewRepeatInteractorProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketChangePaymentMethodInteractorProvider);
    }
  }
}
