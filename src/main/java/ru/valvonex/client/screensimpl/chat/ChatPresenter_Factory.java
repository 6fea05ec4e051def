/*
 * Builds a fresh ChatPresenter each time get() is called, wiring in the dependencies a Dagger
 * component hands to this factory. The constructor only stores one Provider per dependency. Each
 * get() then pulls current values from those providers and passes them by position to
 * ChatPresenter's constructor. Four arguments are built inline rather than looked up, and two of
 * these depend on values that other providers return. For that reason the certificate-activation
 * interactor and the resources wrapper are fetched once per call and reused. The factory's fields
 * are final and set only once, so get() keeps no state from one call to the next.
 */
package ru.valvonex.client.screensimpl.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.FraudTrialInteractor;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.SmsRetrieverController;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthErrorHandlerInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEnablePincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetupFsmInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSmsRetrieverInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatToolbarStateInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatMoveToAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginAfterAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChangeAuthDataErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileAdvancedInputNameInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileCreateErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileEditNameErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketBackInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCurrentChatStateInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAcceptSubscriptionInvitationScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatActivateCertificateScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAuthScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatChangeAuthDataScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatChangePaymentMethodScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCodeLoginScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileAdvancedScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatDeleteAccountScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatEditProfileNameScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatLinkSbpScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentContentScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentSubscriptionScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatResultScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatSendSubscriptionInvitationEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatSetPincodeEventsProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

/**
 * The empty QualifierMetadata and ScopeMetadata record that no constructor parameter carries a
 * qualifier and that no scope is attached, and nothing in this class caches the presenter, so each
 * get() makes a new one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  /**
   * Every field is a public final Provider assigned once by the constructor; holding providers
   * instead of instances delays each lookup until get() runs, and nothing here keeps what they
   * return.
   */
  public final Provider<ChatAcceptSubscriptionInvitationScreenEventsProvider> acceptSubscriptionInvitationScreenEventsProvider;

  public final Provider<ChatAcceptSubscriptionInvitationUniversalInteractor> acceptSubscriptionInvitationUniversalInteractorProvider;

  public final Provider<ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider> acceptSubscriptionInvitationUniversalScreenEventsProvider;

  /**
   * get() reads this once per call into a local and uses that single object twice: as the
   * presenter's thirteenth argument, and as the source of the intent starter passed to the
   * controller built inline as argument 57.
   */
  public final Provider<ChatCertificateActivationInteractor> activateCertificateInteractorProvider;

  public final Provider<ChatActivateCertificateScreenEventsProvider> activateCertificateScreenEventsProvider;

  /**
   * This provider and the next one feed arguments 9 and 10 of the presenter, placed right after
   * the navigator interactor and before the setup FSM interactor.
   */
  public final Provider<ChatAuthContextMessageInteractor> authContextMessageInteractorProvider;

  public final Provider<ChatAuthErrorHandlerInteractor> authErrorHandlerInteractorProvider;

  public final Provider<ChatAuthScreenEventsProvider> authScreenEventsProvider;

  /**
   * Passed as argument 55, right before the subscription controller; the presenter receives the
   * repository itself rather than this provider, so the repository is resolved when get() runs.
   */
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChangeAuthDataErrorInteractor> changeAuthDataErrorInteractorProvider;

  public final Provider<ChatChangeAuthDataScreenEventsProvider> changeAuthDataScreenEventsProvider;

  public final Provider<ChatChangePaymentMethodScreenEventsProvider> changePaymentMethodScreenEventsProvider;

  /**
   * Supplies argument 3 of the presenter, after the screen-result provider and the base screen
   * dependencies.
   */
  public final Provider<ChatToolbarStateInteractor> chatToolbarStateInteractorProvider;

  public final Provider<ChatCodeLoginAfterAuthInteractor> codeLoginAfterAuthInteractorProvider;

  public final Provider<ChatCodeLoginErrorInteractor> codeLoginErrorInteractorProvider;

  /**
   * Supplies argument 4, between the toolbar-state interactor and the shared resources wrapper.
   */
  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  public final Provider<ChatCreateProfileAdvancedScreenEventsProvider> createProfileAdvancedScreenEventsProvider;

  public final Provider<ChatCreateProfileScreenEventsProvider> createProfileScreenEventsProvider;

  public final Provider<ChatDeleteAccountErrorInteractor> deleteAccountErrorInteractorProvider;

  public final Provider<ChatDeleteAccountScreenEventsProvider> deleteAccountScreenEventsProvider;

  public final Provider<ChatEditProfileNameScreenEventsProvider> editProfileNameScreenEventsProvider;

  public final Provider<ChatEnablePincodeInteractor> enablePincodeInteractorProvider;

  public final Provider<ChatEventInteractor> eventInteractorProvider;

  public final Provider<FraudTrialInteractor> fraudTrialInteractorProvider;

  public final Provider<ChatLinkSbpScreenEventsProvider> linkSbpScreenEventsProvider;

  public final Provider<ChatCodeLoginScreenEventsProvider> loginCodeLoginScreenEventsProvider;

  public final Provider<ChatMoveToAcceptSubscriptionInvitationInteractor> moveToAcceptSubscriptionInvitationInteractorProvider;

  public final Provider<ChatMoveToPaymentContentInteractor> moveToPaymentContentInteractorProvider;

  public final Provider<ChatMoveToPaymentSubscriptionInteractor> moveToPaymentSubscriptionInteractorProvider;

  public final Provider<ChatNavigatorInteractor> navigatorInteractorProvider;

  public final Provider<NotificationsController> notificationsControllerProvider;

  public final Provider<ChatPaymentContentScreenEventsProvider> paymentContentScreenEventsProvider;

  public final Provider<ChatPaymentErrorInteractor> paymentErrorInteractorProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  public final Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider;

  public final Provider<ChatPaymentSubscriptionScreenEventsProvider> paymentSubscriptionScreenEventsProvider;

  public final Provider<ProfileAdvancedInputNameInteractor> profileAdvancedInputNameInteractorProvider;

  public final Provider<ProfileCreateErrorInteractor> profileCreateErrorInteractorProvider;

  public final Provider<ProfileEditNameErrorInteractor> profileEditNameErrorInteractorProvider;

  /**
   * ChatRecyclerBatchGenerator is in this same package, which is why it has no import; get()
   * passes it as argument 42, just before the two version-info runners.
   */
  public final Provider<ChatRecyclerBatchGenerator> recyclerBatchGeneratorProvider;

  /**
   * get() reads this once into a local, so the same wrapper reaches both the presenter (argument
   * 5) and the inline RocketPaymentInteractor; two separate get() calls could return two different
   * wrappers if the binding is unscoped.
   */
  public final Provider<ResourcesWrapper> resourceWrapperProvider;

  public final Provider<ChatResultScreenEventsProvider> resultScreenEventsProvider;

  public final Provider<RocketAcceptSubscriptionInvitationInteractor> rocketAcceptSubscriptionInvitationInteractorProvider;

  public final Provider<RocketCertificateActivationInteractor> rocketActivateCertificateInteractorProvider;

  public final Provider<RocketAuthInteractor> rocketAuthInteractorProvider;

  public final Provider<RocketBackInteractor> rocketBackInteractorProvider;

  public final Provider<RocketChangePaymentMethodInteractor> rocketChangePaymentMethodInteractorProvider;

  /**
   * Starts the rocket block of presenter arguments, 14 through 23. That block mixes looked-up
   * interactors with the three built inline at positions 18, 19 and 20.
   */
  public final Provider<RocketChatInteractor> rocketChatInteractorProvider;

  public final Provider<RocketCodeLoginInteractor> rocketCodeLoginInteractorProvider;

  public final Provider<RocketCurrentChatStateInteractor> rocketCurrentChatStateInteractorProvider;

  public final Provider<RocketLinkPaymentMethodInteractor> rocketLinkPaymentMethodInteractorProvider;

  /**
   * get() uses only the rocket returned by getRocket() on this interactor, as the first
   * constructor argument of the inline RocketPaymentInteractor; the interactor is fetched again on
   * every get().
   */
  public final Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

  public final Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider;

  public final Provider<RocketProfilesInteractor> rocketProfilesInteractorProvider;

  public final Provider<ChatSendSubscriptionInvitationEventsProvider> sendSubscriptionInvitationEventsProvider;

  public final Provider<ChatSetPincodeEventsProvider> setPincodeEventsProvider;

  /**
   * Supplies argument 11, between the auth error handler and the event interactor.
   */
  public final Provider<ChatSetupFsmInteractor> setupFsmInteractorProvider;

  /**
   * The SMS retriever controller and interactor are passed as arguments 51 and 50, so in the
   * presenter call the interactor comes first, the reverse of the field order here.
   */
  public final Provider<SmsRetrieverController> smsRetrieverControllerProvider;

  public final Provider<ChatSmsRetrieverInteractor> smsRetrieverInteractorProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * This is a Provider<TimeProvider> even though it lacks the Provider suffix its neighbours have;
   * get() unwraps it once and passes the TimeProvider as argument 58, after the inline controller.
   */
  public final Provider<TimeProvider> timeProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<UserSettings> userSettingsProvider;

  /**
   * The two nested VersionInfoProvider types go in as adjacent arguments 43 and 44, Runner before
   * WhoAmIRunner; their types differ, so swapping them fails to compile.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider;

  /**
   * These last four fields fall outside the alphabetical order of the others; their position
   * matters only for the constructor's parameter order, since get() reads fields by name.
   */
  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * Distinct from navigatorInteractorProvider: this one yields the Navigator itself and goes last
   * as argument 60, while the chat navigator interactor goes in as argument 8.
   */
  public final Provider<Navigator> navigatorProvider;

  /**
   * Supplies argument 59, placed between the time provider and the navigator.
   */
  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Although declared last, this provider supplies the presenter's first argument.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * Stores the providers without calling any of them, so creating the factory resolves no
   * dependency. A null provider shows up only when get() dereferences it, as a
   * NullPointerException. Every parameter has a distinct Provider type, so passing two of them in
   * swapped positions fails to compile rather than wiring the wrong dependency.
   */
  public ChatPresenter_Factory(
      Provider<ChatAcceptSubscriptionInvitationScreenEventsProvider> acceptSubscriptionInvitationScreenEventsProvider,
      Provider<ChatAcceptSubscriptionInvitationUniversalInteractor> acceptSubscriptionInvitationUniversalInteractorProvider,
      Provider<ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider> acceptSubscriptionInvitationUniversalScreenEventsProvider,
      Provider<ChatCertificateActivationInteractor> activateCertificateInteractorProvider,
      Provider<ChatActivateCertificateScreenEventsProvider> activateCertificateScreenEventsProvider,
      Provider<ChatAuthContextMessageInteractor> authContextMessageInteractorProvider,
      Provider<ChatAuthErrorHandlerInteractor> authErrorHandlerInteractorProvider,
      Provider<ChatAuthScreenEventsProvider> authScreenEventsProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChangeAuthDataErrorInteractor> changeAuthDataErrorInteractorProvider,
      Provider<ChatChangeAuthDataScreenEventsProvider> changeAuthDataScreenEventsProvider,
      Provider<ChatChangePaymentMethodScreenEventsProvider> changePaymentMethodScreenEventsProvider,
      Provider<ChatToolbarStateInteractor> chatToolbarStateInteractorProvider,
      Provider<ChatCodeLoginAfterAuthInteractor> codeLoginAfterAuthInteractorProvider,
      Provider<ChatCodeLoginErrorInteractor> codeLoginErrorInteractorProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<ChatCreateProfileAdvancedScreenEventsProvider> createProfileAdvancedScreenEventsProvider,
      Provider<ChatCreateProfileScreenEventsProvider> createProfileScreenEventsProvider,
      Provider<ChatDeleteAccountErrorInteractor> deleteAccountErrorInteractorProvider,
      Provider<ChatDeleteAccountScreenEventsProvider> deleteAccountScreenEventsProvider,
      Provider<ChatEditProfileNameScreenEventsProvider> editProfileNameScreenEventsProvider,
      Provider<ChatEnablePincodeInteractor> enablePincodeInteractorProvider,
      Provider<ChatEventInteractor> eventInteractorProvider,
      Provider<FraudTrialInteractor> fraudTrialInteractorProvider,
      Provider<ChatLinkSbpScreenEventsProvider> linkSbpScreenEventsProvider,
      Provider<ChatCodeLoginScreenEventsProvider> loginCodeLoginScreenEventsProvider,
      Provider<ChatMoveToAcceptSubscriptionInvitationInteractor> moveToAcceptSubscriptionInvitationInteractorProvider,
      Provider<ChatMoveToPaymentContentInteractor> moveToPaymentContentInteractorProvider,
      Provider<ChatMoveToPaymentSubscriptionInteractor> moveToPaymentSubscriptionInteractorProvider,
      Provider<ChatNavigatorInteractor> navigatorInteractorProvider,
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<ChatPaymentContentScreenEventsProvider> paymentContentScreenEventsProvider,
      Provider<ChatPaymentErrorInteractor> paymentErrorInteractorProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider,
      Provider<ChatPaymentSubscriptionScreenEventsProvider> paymentSubscriptionScreenEventsProvider,
      Provider<ProfileAdvancedInputNameInteractor> profileAdvancedInputNameInteractorProvider,
      Provider<ProfileCreateErrorInteractor> profileCreateErrorInteractorProvider,
      Provider<ProfileEditNameErrorInteractor> profileEditNameErrorInteractorProvider,
      Provider<ChatRecyclerBatchGenerator> recyclerBatchGeneratorProvider,
      Provider<ResourcesWrapper> resourceWrapperProvider,
      Provider<ChatResultScreenEventsProvider> resultScreenEventsProvider,
      Provider<RocketAcceptSubscriptionInvitationInteractor> rocketAcceptSubscriptionInvitationInteractorProvider,
      Provider<RocketCertificateActivationInteractor> rocketActivateCertificateInteractorProvider,
      Provider<RocketAuthInteractor> rocketAuthInteractorProvider,
      Provider<RocketBackInteractor> rocketBackInteractorProvider,
      Provider<RocketChangePaymentMethodInteractor> rocketChangePaymentMethodInteractorProvider,
      Provider<RocketChatInteractor> rocketChatInteractorProvider,
      Provider<RocketCodeLoginInteractor> rocketCodeLoginInteractorProvider,
      Provider<RocketCurrentChatStateInteractor> rocketCurrentChatStateInteractorProvider,
      Provider<RocketLinkPaymentMethodInteractor> rocketLinkPaymentMethodInteractorProvider,
      Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider,
      Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider,
      Provider<RocketProfilesInteractor> rocketProfilesInteractorProvider,
      Provider<ChatSendSubscriptionInvitationEventsProvider> sendSubscriptionInvitationEventsProvider,
      Provider<ChatSetPincodeEventsProvider> setPincodeEventsProvider,
      Provider<ChatSetupFsmInteractor> setupFsmInteractorProvider,
      Provider<SmsRetrieverController> smsRetrieverControllerProvider,
      Provider<ChatSmsRetrieverInteractor> smsRetrieverInteractorProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<UserController> userControllerProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    // Each assignment copies the parameter of the same name. No line here reads another field, so
    // the order of these assignments has no effect on the result.
    this.acceptSubscriptionInvitationScreenEventsProvider = acceptSubscriptionInvitationScreenEventsProvider;
    this.acceptSubscriptionInvitationUniversalInteractorProvider = acceptSubscriptionInvitationUniversalInteractorProvider;
    this.acceptSubscriptionInvitationUniversalScreenEventsProvider = acceptSubscriptionInvitationUniversalScreenEventsProvider;
    this.activateCertificateInteractorProvider = activateCertificateInteractorProvider;
    this.activateCertificateScreenEventsProvider = activateCertificateScreenEventsProvider;
    this.authContextMessageInteractorProvider = authContextMessageInteractorProvider;
    this.authErrorHandlerInteractorProvider = authErrorHandlerInteractorProvider;
    this.authScreenEventsProvider = authScreenEventsProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.changeAuthDataErrorInteractorProvider = changeAuthDataErrorInteractorProvider;
    this.changeAuthDataScreenEventsProvider = changeAuthDataScreenEventsProvider;
    this.changePaymentMethodScreenEventsProvider = changePaymentMethodScreenEventsProvider;
    this.chatToolbarStateInteractorProvider = chatToolbarStateInteractorProvider;
    this.codeLoginAfterAuthInteractorProvider = codeLoginAfterAuthInteractorProvider;
    this.codeLoginErrorInteractorProvider = codeLoginErrorInteractorProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.createProfileAdvancedScreenEventsProvider = createProfileAdvancedScreenEventsProvider;
    this.createProfileScreenEventsProvider = createProfileScreenEventsProvider;
    this.deleteAccountErrorInteractorProvider = deleteAccountErrorInteractorProvider;
    this.deleteAccountScreenEventsProvider = deleteAccountScreenEventsProvider;
    this.editProfileNameScreenEventsProvider = editProfileNameScreenEventsProvider;
    this.enablePincodeInteractorProvider = enablePincodeInteractorProvider;
    this.eventInteractorProvider = eventInteractorProvider;
    this.fraudTrialInteractorProvider = fraudTrialInteractorProvider;
    this.linkSbpScreenEventsProvider = linkSbpScreenEventsProvider;
    this.loginCodeLoginScreenEventsProvider = loginCodeLoginScreenEventsProvider;
    this.moveToAcceptSubscriptionInvitationInteractorProvider = moveToAcceptSubscriptionInvitationInteractorProvider;
    this.moveToPaymentContentInteractorProvider = moveToPaymentContentInteractorProvider;
    this.moveToPaymentSubscriptionInteractorProvider = moveToPaymentSubscriptionInteractorProvider;
    this.navigatorInteractorProvider = navigatorInteractorProvider;
    this.notificationsControllerProvider = notificationsControllerProvider;
    this.paymentContentScreenEventsProvider = paymentContentScreenEventsProvider;
    this.paymentErrorInteractorProvider = paymentErrorInteractorProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.paymentSubscriptionResultInteractorProvider = paymentSubscriptionResultInteractorProvider;
    this.paymentSubscriptionScreenEventsProvider = paymentSubscriptionScreenEventsProvider;
    this.profileAdvancedInputNameInteractorProvider = profileAdvancedInputNameInteractorProvider;
    this.profileCreateErrorInteractorProvider = profileCreateErrorInteractorProvider;
    this.profileEditNameErrorInteractorProvider = profileEditNameErrorInteractorProvider;
    this.recyclerBatchGeneratorProvider = recyclerBatchGeneratorProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.resultScreenEventsProvider = resultScreenEventsProvider;
    this.rocketAcceptSubscriptionInvitationInteractorProvider = rocketAcceptSubscriptionInvitationInteractorProvider;
    this.rocketActivateCertificateInteractorProvider = rocketActivateCertificateInteractorProvider;
    this.rocketAuthInteractorProvider = rocketAuthInteractorProvider;
    this.rocketBackInteractorProvider = rocketBackInteractorProvider;
    this.rocketChangePaymentMethodInteractorProvider = rocketChangePaymentMethodInteractorProvider;
    this.rocketChatInteractorProvider = rocketChatInteractorProvider;
    this.rocketCodeLoginInteractorProvider = rocketCodeLoginInteractorProvider;
    this.rocketCurrentChatStateInteractorProvider = rocketCurrentChatStateInteractorProvider;
    this.rocketLinkPaymentMethodInteractorProvider = rocketLinkPaymentMethodInteractorProvider;
    this.rocketPaymentContentInteractorProvider = rocketPaymentContentInteractorProvider;
    this.rocketPaymentSubscriptionInteractorProvider = rocketPaymentSubscriptionInteractorProvider;
    this.rocketProfilesInteractorProvider = rocketProfilesInteractorProvider;
    this.sendSubscriptionInvitationEventsProvider = sendSubscriptionInvitationEventsProvider;
    this.setPincodeEventsProvider = setPincodeEventsProvider;
    this.setupFsmInteractorProvider = setupFsmInteractorProvider;
    this.smsRetrieverControllerProvider = smsRetrieverControllerProvider;
    this.smsRetrieverInteractorProvider = smsRetrieverInteractorProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.timeProvider = timeProvider;
    this.userControllerProvider = userControllerProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.whoAmIProvider = whoAmIProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.screenResultProvider = screenResultProvider;
  }

  /**
   * Each call builds a fresh ChatPresenter and calls get() on the providers of its parameters.
   * Whether those lookups return new or shared objects depends on how each provider was built,
   * not on this method.
   */
  @Override
  public final ChatPresenter get() {
    // Arguments are positional, so this list must stay in ChatPresenter's parameter order.
    // ChatPresenter takes fewer dependencies than this factory is handed: the ones it has no
    // parameter for are not obtained. Its rocket interactors for payment, adding and changing a
    // card and its SberPay controller have no provider here, so they are built as their @Inject
    // constructors would build them, from the rocket, strings and intent starter at hand.
    final ChatCertificateActivationInteractor certificateActivationInteractor = activateCertificateInteractorProvider.get();
    // Kept in a local because the same wrapper goes to the presenter and to the inline
    // RocketPaymentInteractor. This lookup and the certificate one above run before any other
    // presenter argument is obtained.
    final ResourcesWrapper resourcesWrapper = resourceWrapperProvider.get();
    // Java evaluates these arguments left to right, so after the two locals the providers are
    // queried in the order listed, from screenResultProvider to navigatorProvider. If any get() or
    // inline constructor throws, the later providers are not called and no presenter is created.
    // The list holds 60 arguments, four of them built here: RocketPaymentInteractor as 18, the
    // no-argument add-card and change-card interactors as 19 and 20, and the controller taking the
    // intent starter as 57.
    return new ChatPresenter(screenResultProvider.get(), baseScreenDependenciesProvider.get(), chatToolbarStateInteractorProvider.get(),
        connectionControllerProvider.get(), resourcesWrapper, userControllerProvider.get(), userSettingsProvider.get(),
        navigatorInteractorProvider.get(), authContextMessageInteractorProvider.get(), authErrorHandlerInteractorProvider.get(),
        setupFsmInteractorProvider.get(), eventInteractorProvider.get(), certificateActivationInteractor,
        rocketChatInteractorProvider.get(), rocketAuthInteractorProvider.get(), rocketCodeLoginInteractorProvider.get(),
        rocketPaymentSubscriptionInteractorProvider.get(),
        new ru.valvonex.client.screens.interactor.RocketPaymentInteractor(rocketPaymentContentInteractorProvider.get().getRocket(), resourcesWrapper),
        new ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAddCardInteractor(),
        new ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangeCardInteractor(),
        rocketProfilesInteractorProvider.get(), rocketActivateCertificateInteractorProvider.get(), rocketBackInteractorProvider.get(),
        authScreenEventsProvider.get(), loginCodeLoginScreenEventsProvider.get(), paymentContentScreenEventsProvider.get(),
        paymentSubscriptionScreenEventsProvider.get(), resultScreenEventsProvider.get(), setPincodeEventsProvider.get(),
        paymentErrorInteractorProvider.get(), activateCertificateScreenEventsProvider.get(), createProfileScreenEventsProvider.get(),
        editProfileNameScreenEventsProvider.get(), createProfileAdvancedScreenEventsProvider.get(),
        moveToPaymentSubscriptionInteractorProvider.get(), moveToPaymentContentInteractorProvider.get(),
        profileCreateErrorInteractorProvider.get(), profileEditNameErrorInteractorProvider.get(),
        profileAdvancedInputNameInteractorProvider.get(), enablePincodeInteractorProvider.get(), contextDataInteractorProvider.get(),
        recyclerBatchGeneratorProvider.get(), versionInfoProvider.get(), whoAmIProvider.get(), codeLoginErrorInteractorProvider.get(),
        changeAuthDataErrorInteractorProvider.get(), codeLoginAfterAuthInteractorProvider.get(), notificationsControllerProvider.get(),
        rocketCurrentChatStateInteractorProvider.get(), smsRetrieverInteractorProvider.get(), smsRetrieverControllerProvider.get(),
        changeAuthDataScreenEventsProvider.get(), deleteAccountScreenEventsProvider.get(),
        deleteAccountErrorInteractorProvider.get(), billingRepositoryProvider.get(), subscriptionControllerProvider.get(),
        new ru.valvonex.client.SberPayController(certificateActivationInteractor.getIntentStarter()), timeProvider.get(),
        presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
