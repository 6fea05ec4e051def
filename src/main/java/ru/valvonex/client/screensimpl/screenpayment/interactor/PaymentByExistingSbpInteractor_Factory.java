/*
 * Turns a billing repository provider into a fresh interactor of the declared type on every get,
 * with no caching between calls.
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
public final class PaymentByExistingSbpInteractor_Factory implements Factory<PaymentByExistingSbpInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public PaymentByExistingSbpInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    // The provider is stored as given and is dereferenced once for each interactor that get
    // builds.
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public final PaymentByExistingSbpInteractor get() {
    // A new interactor per call means state held inside one instance is never seen by another.
    return new PaymentByExistingSbpInteractor(billingRepositoryProvider.get());
  }
}
