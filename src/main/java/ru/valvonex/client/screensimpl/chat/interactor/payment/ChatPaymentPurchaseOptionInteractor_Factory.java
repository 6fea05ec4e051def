/*
 * Supplies ChatPaymentPurchaseOptionInteractor instances. create() captures three providers, and
 * each get() resolves them and hands the results to a fresh interactor. Two billing repositories
 * are involved: one from the flow package, which is imported, and one from the rx package, which
 * is written with its full name. The interactor receives both forms side by side.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.modelrepository.flow.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatPaymentPurchaseOptionInteractor_Factory implements Factory<ChatPaymentPurchaseOptionInteractor> {
  public final Provider<BillingRepository> billingRepositoryFlowProvider;

  /**
   * This type is fully qualified because the simple name BillingRepository already refers to the
   * imported flow type. The two are different types, so these providers cannot be swapped for one
   * another.
   */
  public final Provider<ru.valvonex.modelrepository.rx.BillingRepository> billingRepositoryRxProvider;

  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  private ChatPaymentPurchaseOptionInteractor_Factory(
      Provider<BillingRepository> billingRepositoryFlowProvider,
      Provider<ru.valvonex.modelrepository.rx.BillingRepository> billingRepositoryRxProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider) {
    this.billingRepositoryFlowProvider = billingRepositoryFlowProvider;
    this.billingRepositoryRxProvider = billingRepositoryRxProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
  }

  @Override
  public ChatPaymentPurchaseOptionInteractor get() {
    // Providers are queried flow, then rx, then context data, matching the argument order. Nothing
    // is cached, so every call builds a separate interactor.
    return new ChatPaymentPurchaseOptionInteractor(
        billingRepositoryFlowProvider.get(),
        billingRepositoryRxProvider.get(),
        contextDataInteractorProvider.get());
  }

  public static ChatPaymentPurchaseOptionInteractor_Factory create(
      Provider<BillingRepository> billingRepositoryFlowProvider,
      Provider<ru.valvonex.modelrepository.rx.BillingRepository> billingRepositoryRxProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider) {
    return new ChatPaymentPurchaseOptionInteractor_Factory(
        billingRepositoryFlowProvider, billingRepositoryRxProvider, contextDataInteractorProvider);
  }
}
