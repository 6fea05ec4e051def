/*
 * Builds ChatPaymentByExistingSbpInteractor objects from the same three providers that the SberPay
 * factory uses: billing repository, content result and subscription result. Only get() reads them,
 * and it creates a fresh interactor on each call.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatPaymentByExistingSbpInteractor_Factory implements Factory<ChatPaymentByExistingSbpInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider;

  public final Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider;

  /**
   * Keeps each provider in its final field, with no null check; a null provider throws only once
   * get() runs.
   */
  public ChatPaymentByExistingSbpInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider,
      Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.paymentContentResultInteractorProvider = paymentContentResultInteractorProvider;
    this.paymentSubscriptionResultInteractorProvider = paymentSubscriptionResultInteractorProvider;
  }

  @Override
  public ChatPaymentByExistingSbpInteractor get() {
    // Providers are asked in the order billing, content result, subscription result, matching the
    // constructor's positional parameters.
    return new ChatPaymentByExistingSbpInteractor(billingRepositoryProvider.get(), paymentContentResultInteractorProvider.get(), paymentSubscriptionResultInteractorProvider.get());
  }
}
