/*
 * Produces a new interactor of the declared type for each get call, passing it the billing
 * repository obtained from the provider held since construction.
 */
package ru.valvonex.client.screensimpl.screenpayment.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentByExistingSberPayInteractor_Factory implements Factory<PaymentByExistingSberPayInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public PaymentByExistingSberPayInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    // Holding the provider rather than a repository defers resolution until an interactor is
    // actually requested.
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public final PaymentByExistingSberPayInteractor get() {
    // Each call constructs anew, and any sharing of the repository between instances depends on
    // how its provider is scoped.
    return new PaymentByExistingSberPayInteractor(billingRepositoryProvider.get());
  }
}
