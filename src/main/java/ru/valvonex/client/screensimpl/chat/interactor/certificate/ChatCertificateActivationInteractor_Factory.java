/*
 * Builds a ChatCertificateActivationInteractor on demand for Dagger by holding one Provider per
 * constructor dependency and resolving all sixteen of them each time get() is called. The
 * constructor only stores the providers, so no dependency is created until get() runs, and the
 * factory keeps no other state. Each get() call constructs a fresh interactor. Whether two
 * interactors share a dependency, such as the chat state machine repository, depends only on what
 * the supplied provider returns. Provider order in the constructor is positional and mirrors the
 * interactor's constructor parameters.
 */
package ru.valvonex.client.screensimpl.chat.interactor.certificate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.FraudTrialInteractor;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The scope and qualifier markers take no arguments here. get() below does no caching of its own
 * and constructs a new interactor on every request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatCertificateActivationInteractor_Factory implements Factory<ChatCertificateActivationInteractor> {
  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<BankCardTemplateProvider> bankCardTemplateProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * Supplies the RocketCertificateActivationInteractor. It is passed fourth to the interactor
   * constructor, between the billing repository and the chat context data.
   */
  public final Provider<RocketCertificateActivationInteractor> certificateActivationRocketInteractorProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  /**
   * Holds the ChatStateMachineRepository despite its shorter name. The same repository type is
   * also injected by the code-login factories in this package, so whether they share one instance
   * is decided by the provider bound for it.
   */
  public final Provider<ChatStateMachineRepository> chatRepositoryProvider;

  /**
   * Both this check interactor and its V2 counterpart below are injected side by side, and both
   * are resolved on every get() call.
   */
  public final Provider<CheckPsAccountAddedInteractor> checkPsAccountAddedInteractorProvider;

  public final Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorV2Provider;

  public final Provider<FraudTrialInteractor> fraudTrialInteractorProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  /**
   * Supplies the StringResourceWrapper, passed fourteenth to the interactor.
   */
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<UserController> userControllerProvider;

  /**
   * Stores the providers without calling them, so building this factory creates no dependencies. A
   * null provider is not rejected here; it only shows up as a NullPointerException when get()
   * dereferences it.
   */
  public ChatCertificateActivationInteractor_Factory(Provider<AbTestsManager> abTestsManagerProvider,
      Provider<BankCardTemplateProvider> bankCardTemplateProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<RocketCertificateActivationInteractor> certificateActivationRocketInteractorProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatStateMachineRepository> chatRepositoryProvider,
      Provider<CheckPsAccountAddedInteractor> checkPsAccountAddedInteractorProvider,
      Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorV2Provider,
      Provider<FraudTrialInteractor> fraudTrialInteractorProvider,
      Provider<IntentStarter> intentStarterProvider, Provider<Navigator> navigatorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<UserController> userControllerProvider) {
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.bankCardTemplateProvider = bankCardTemplateProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.certificateActivationRocketInteractorProvider = certificateActivationRocketInteractorProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.checkPsAccountAddedInteractorProvider = checkPsAccountAddedInteractorProvider;
    this.checkPsAccountAddedInteractorV2Provider = checkPsAccountAddedInteractorV2Provider;
    this.fraudTrialInteractorProvider = fraudTrialInteractorProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.navigatorProvider = navigatorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public final ChatCertificateActivationInteractor get() {
    // Java evaluates these arguments left to right, so abTestsManagerProvider is resolved first
    // and userControllerProvider sixteenth. If, say, the fifth provider (chat context data)
    // throws, the remaining eleven are never called and no interactor is created.
    return new ChatCertificateActivationInteractor(abTestsManagerProvider.get(), bankCardTemplateProvider.get(), billingRepositoryProvider.get(), certificateActivationRocketInteractorProvider.get(), chatContextDataInteractorProvider.get(), chatRepositoryProvider.get(), checkPsAccountAddedInteractorProvider.get(), checkPsAccountAddedInteractorV2Provider.get(), fraudTrialInteractorProvider.get(), intentStarterProvider.get(), navigatorProvider.get(), paymentMethodControllerProvider.get(), paymentMethodsInteractorProvider.get(), stringsProvider.get(), subscriptionControllerProvider.get(), userControllerProvider.get());
  }
}
