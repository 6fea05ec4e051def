/*
 * Supplies ChatChangePaymentMethodToSbpInteractor from ten providers, the most of the three
 * payment-option interactor factories. It is the only factory here that takes an IntentStarter. It
 * shares ChatChangePaymentMethodResultInteractor, PaymentMethodController and
 * RocketChangePaymentMethodInteractor with other factories in this package. Its product is the
 * second argument to ChatChangePaymentMethodByNewPaymentOptionInteractor. Nothing is resolved
 * until get(), which asks each provider once per call.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatChangePaymentMethodToSbpInteractor_Factory implements Factory<ChatChangePaymentMethodToSbpInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatChangePaymentMethodResultInteractor> changePaymentMethodResultInteractorProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider;

  /**
   * Only this factory in the package receives an IntentStarter provider, so only the Sbp
   * interactor gets one directly among these types.
   */
  public final Provider<IntentStarter> intentStarterProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  /**
   * PaymentMethodsInteractor, a different type from the PaymentMethodController held two fields
   * above. The Sbp interactor receives both.
   */
  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  /**
   * Yields RocketChangePaymentMethodInteractor, the same type the bank-card, result and main
   * change-payment-method factories take under this name.
   */
  public final Provider<RocketChangePaymentMethodInteractor> rocketInteractorProvider;

  /**
   * StringResourceWrapper, the same type the bank-card factory injects. The result interactor's
   * factory uses ResourcesWrapper instead.
   */
  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * The ten parameter types are pairwise distinct, so an argument swap cannot compile. The
   * constructor assigns fields only and triggers no resolution.
   */
  public ChatChangePaymentMethodToSbpInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatChangePaymentMethodResultInteractor> changePaymentMethodResultInteractorProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketChangePaymentMethodInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.changePaymentMethodResultInteractorProvider = changePaymentMethodResultInteractorProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.checkCreditStatusInteractorProvider = checkCreditStatusInteractorProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ChatChangePaymentMethodToSbpInteractor get() {
    // Arguments are evaluated left to right, so intentStarterProvider is called fifth and
    // stringsProvider last. An exception stops construction before the remaining providers run. A
    // new interactor is returned on each call.
    return new ChatChangePaymentMethodToSbpInteractor(billingRepositoryProvider.get(), changePaymentMethodResultInteractorProvider.get(), chatContextDataInteractorProvider.get(), checkCreditStatusInteractorProvider.get(), intentStarterProvider.get(), paymentMethodControllerProvider.get(), paymentMethodsInteractorProvider.get(), repositoryProvider.get(), rocketInteractorProvider.get(), stringsProvider.get());
  }
}
