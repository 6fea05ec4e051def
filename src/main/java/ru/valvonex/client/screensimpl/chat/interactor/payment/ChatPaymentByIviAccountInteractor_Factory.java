/*
 * Builds ChatPaymentByIviAccountInteractor for Dagger from three providers stored at construction.
 * Each call to get() asks every provider for its instance and passes the three results, billing
 * repository first, into a new interactor, so no instance is kept here between calls.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;

/**
 * Empty qualifier and scope metadata mean no constructor argument carries a qualifier and no scope
 * is recorded for the interactor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatPaymentByIviAccountInteractor_Factory implements Factory<ChatPaymentByIviAccountInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider;

  public final Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider;

  public ChatPaymentByIviAccountInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider,
      Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.paymentContentResultInteractorProvider = paymentContentResultInteractorProvider;
    this.paymentSubscriptionResultInteractorProvider = paymentSubscriptionResultInteractorProvider;
  }

  /**
   * A null provider given to the constructor goes unnoticed until this call throws
   * NullPointerException, and a provider that throws stops the ones after it from being asked.
   */
  @Override
  public ChatPaymentByIviAccountInteractor get() {
    return new ChatPaymentByIviAccountInteractor(billingRepositoryProvider.get(), paymentContentResultInteractorProvider.get(), paymentSubscriptionResultInteractorProvider.get());
  }
}
