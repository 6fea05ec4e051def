/*
 * Supplies PaymentByExistingBankCardInteractor instances to Dagger, each wired to the billing
 * repository taken from the stored provider.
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
public final class PaymentByExistingBankCardInteractor_Factory implements Factory<PaymentByExistingBankCardInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public PaymentByExistingBankCardInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    // Only the provider is kept, so nothing is resolved until get runs.
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public final PaymentByExistingBankCardInteractor get() {
    // Nothing is cached, so two calls give two separate interactors; they share one repository
    // only if its provider returns the same object.
    return new PaymentByExistingBankCardInteractor(billingRepositoryProvider.get());
  }
}
