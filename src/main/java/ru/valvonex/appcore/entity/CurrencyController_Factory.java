/*
 * Dagger factory for CurrencyController, whose only dependency is a BillingRepository provider.
 * Each get() call builds a new controller from the repository the provider returns at that moment.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CurrencyController_Factory implements Factory<CurrencyController> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  private CurrencyController_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public CurrencyController get() {
    // Instance reuse depends on the provider's own scoping; this factory has no caching.
    return new CurrencyController(billingRepositoryProvider.get());
  }

  /**
   * Accepts the module's billing-repository factory, which serves as the
   * Provider<BillingRepository> stored by the constructor.
   */
  public static CurrencyController_Factory create(
      RepositoriesModule_ProvideBillingRepositoryFactory billingRepositoryProvider) {
    return new CurrencyController_Factory(billingRepositoryProvider);
  }
}
