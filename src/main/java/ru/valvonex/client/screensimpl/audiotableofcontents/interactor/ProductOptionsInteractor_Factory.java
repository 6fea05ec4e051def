/*
 * Builds a ProductOptionsInteractor around a BillingRepository supplied by one provider. create()
 * keeps the provider without calling it. Each get() resolves a repository and constructs a new
 * interactor, so this factory caches nothing.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductOptionsInteractor_Factory implements Factory<ProductOptionsInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  private ProductOptionsInteractor_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public ProductOptionsInteractor get() {
    // If the provider throws, the exception leaves get() before any interactor is built.
    return new ProductOptionsInteractor(billingRepositoryProvider.get());
  }

  public static ProductOptionsInteractor_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new ProductOptionsInteractor_Factory(billingRepositoryProvider);
  }
}
