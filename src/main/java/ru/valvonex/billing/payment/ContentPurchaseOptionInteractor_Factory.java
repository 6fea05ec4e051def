/*
 * Supplies ContentPurchaseOptionInteractor instances to Dagger. The BillingRepository provider is
 * stored at construction. Each get() resolves it and constructs a new interactor.
 */
package ru.valvonex.billing.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentPurchaseOptionInteractor_Factory implements Factory<ContentPurchaseOptionInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public ContentPurchaseOptionInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  /**
   * No instance is kept here, so every call yields a new interactor built from whatever repository
   * the provider returns then.
   */
  @Override
  public ContentPurchaseOptionInteractor get() {
    return new ContentPurchaseOptionInteractor(billingRepositoryProvider.get());
  }
}
