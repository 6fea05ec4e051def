/*
 * Builds a fresh interactor of the declared type on each get, giving it the billing repository its
 * provider returns at that moment.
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
public final class PaymentByIviAccountInteractor_Factory implements Factory<PaymentByIviAccountInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public PaymentByIviAccountInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    // Keeping the provider instead of a repository lets the lookup happen lazily, once per built
    // interactor.
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public final PaymentByIviAccountInteractor get() {
    // Repeated calls never return the same interactor; the repository may still be shared if its
    // provider is scoped.
    return new PaymentByIviAccountInteractor(billingRepositoryProvider.get());
  }
}
