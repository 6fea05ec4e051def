/*
 * Builds ProductOptionsInteractor objects from a single BillingRepository provider. This is the
 * type that SeasonsAndEpisodesInteractor_Factory receives as its product options dependency.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor;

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
  public final ProductOptionsInteractor get() {
    // The billing repository is fetched on each call rather than once in the constructor, so its
    // lifetime is decided by the provider, not by this factory.
    return new ProductOptionsInteractor(billingRepositoryProvider.get());
  }

  public static ProductOptionsInteractor_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new ProductOptionsInteractor_Factory(billingRepositoryProvider);
  }
}
