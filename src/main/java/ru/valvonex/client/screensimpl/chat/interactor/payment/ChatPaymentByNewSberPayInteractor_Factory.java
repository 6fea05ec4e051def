/*
 * Supplies ChatPaymentByNewSberPayInteractor to Dagger from seven stored providers. Construction
 * only records them. Each get() resolves every provider once, in the interactor's constructor
 * order starting with the chat state machine repository, and returns a new interactor. No result
 * is cached, so sharing of the underlying objects depends entirely on how each provider is bound.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;

/**
 * Empty metadata annotations record that no argument is qualified and that no scope is set for
 * this factory's product.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatPaymentByNewSberPayInteractor_Factory implements Factory<ChatPaymentByNewSberPayInteractor> {
  /**
   * Named stateRepositoryProvider here, though it provides the same ChatStateMachineRepository
   * type that the bank card factory stores as repositoryProvider.
   */
  public final Provider<ChatStateMachineRepository> stateRepositoryProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  /**
   * Provider for the credit-status check, the fourth argument, resolved on every get() like the
   * rest.
   */
  public final Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider;

  public final Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider;

  public final Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * Parameters follow the interactor's own constructor order, which get() must repeat exactly. All
   * seven types differ, so a mismatch would not compile.
   */
  public ChatPaymentByNewSberPayInteractor_Factory(
      Provider<ChatStateMachineRepository> stateRepositoryProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider,
      Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider,
      Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.stateRepositoryProvider = stateRepositoryProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.checkCreditStatusInteractorProvider = checkCreditStatusInteractorProvider;
    this.paymentContentResultInteractorProvider = paymentContentResultInteractorProvider;
    this.paymentSubscriptionResultInteractorProvider = paymentSubscriptionResultInteractorProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  /**
   * A null provider given to the constructor is only caught when this call throws
   * NullPointerException, and a failing provider stops resolution of the ones after it.
   */
  @Override
  public ChatPaymentByNewSberPayInteractor get() {
    return new ChatPaymentByNewSberPayInteractor(stateRepositoryProvider.get(), paymentMethodControllerProvider.get(), chatContextDataInteractorProvider.get(), checkCreditStatusInteractorProvider.get(), paymentContentResultInteractorProvider.get(), paymentSubscriptionResultInteractorProvider.get(), billingRepositoryProvider.get());
  }
}
