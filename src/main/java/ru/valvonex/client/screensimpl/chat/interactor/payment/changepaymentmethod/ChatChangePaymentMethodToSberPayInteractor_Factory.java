/*
 * Supplies ChatChangePaymentMethodToSberPayInteractor from six providers, the fewest of the three
 * payment-option interactor factories. Among them is ChatChangePaymentMethodResultInteractor,
 * shared with the Sbp and bank-card paths. The result of get() is the first argument to
 * ChatChangePaymentMethodByNewPaymentOptionInteractor. Dependencies are resolved lazily, once per
 * get(), in field order.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatChangePaymentMethodToSberPayInteractor_Factory implements Factory<ChatChangePaymentMethodToSberPayInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * Gives the SberPay path the same kind of result interactor that the Sbp and bank-card paths
   * receive.
   */
  public final Provider<ChatChangePaymentMethodResultInteractor> changePaymentMethodResultInteractorProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider;

  /**
   * PaymentMethodController is also injected into the Sbp interactor and
   * ChatChangePaymentMethodInteractor. This factory receives it through its own provider.
   */
  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  /**
   * The six parameter types differ, so the argument order is enforced at compile time. No provider
   * is called during construction.
   */
  public ChatChangePaymentMethodToSberPayInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatChangePaymentMethodResultInteractor> changePaymentMethodResultInteractorProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<ChatStateMachineRepository> repositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.changePaymentMethodResultInteractorProvider = changePaymentMethodResultInteractorProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.checkCreditStatusInteractorProvider = checkCreditStatusInteractorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatChangePaymentMethodToSberPayInteractor get() {
    // Evaluation runs left to right, from billingRepositoryProvider to repositoryProvider. An
    // exception from any provider aborts construction, and each call creates a new interactor.
    return new ChatChangePaymentMethodToSberPayInteractor(billingRepositoryProvider.get(), changePaymentMethodResultInteractorProvider.get(), chatContextDataInteractorProvider.get(), checkCreditStatusInteractorProvider.get(), paymentMethodControllerProvider.get(), repositoryProvider.get());
  }
}
