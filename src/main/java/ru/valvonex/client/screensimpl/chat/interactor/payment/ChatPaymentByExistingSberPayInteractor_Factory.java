/*
 * Supplies ChatPaymentByExistingSberPayInteractor instances from three providers: the billing
 * repository and the content and subscription result interactors. get() dereferences them in that
 * order and constructs a new interactor on every call. Its dependency set is the same as the Sbp
 * factory's.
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
public final class ChatPaymentByExistingSberPayInteractor_Factory implements Factory<ChatPaymentByExistingSberPayInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider;

  public final Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider;

  /**
   * Stores the three providers as given, with no validation.
   */
  public ChatPaymentByExistingSberPayInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider,
      Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.paymentContentResultInteractorProvider = paymentContentResultInteractorProvider;
    this.paymentSubscriptionResultInteractorProvider = paymentSubscriptionResultInteractorProvider;
  }

  @Override
  public ChatPaymentByExistingSberPayInteractor get() {
    // Argument order is positional and must follow the interactor's constructor. An exception from
    // an earlier provider means the later providers are not asked.
    return new ChatPaymentByExistingSberPayInteractor(billingRepositoryProvider.get(), paymentContentResultInteractorProvider.get(), paymentSubscriptionResultInteractorProvider.get());
  }
}
