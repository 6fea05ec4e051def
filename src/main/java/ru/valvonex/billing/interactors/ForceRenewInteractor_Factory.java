/*
 * Builds a ForceRenewInteractor for Dagger from a BillingRepository provider. The factory stores
 * the provider once and reads it on every get() call. Each call therefore yields a new interactor
 * built around whatever repository the provider returns at that moment.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForceRenewInteractor_Factory implements Factory<ForceRenewInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public ForceRenewInteractor_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public ForceRenewInteractor get() {

    BillingRepository billingRepositoryProvider = this.billingRepositoryProvider.get();
    return new ForceRenewInteractor(billingRepositoryProvider);
  }
}
