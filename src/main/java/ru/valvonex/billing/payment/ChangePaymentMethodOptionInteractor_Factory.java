/*
 * Supplies ChangePaymentMethodOptionInteractor instances to Dagger. The component passes in a
 * BillingRepository provider. Each get() call resolves that provider at that moment and builds a
 * new interactor, and no instance is kept here.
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
public final class ChangePaymentMethodOptionInteractor_Factory implements Factory<ChangePaymentMethodOptionInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public ChangePaymentMethodOptionInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  /**
   * Nothing is cached in this method, so two calls to get() return two separate interactors.
   */
  @Override
  public ChangePaymentMethodOptionInteractor get() {
    return new ChangePaymentMethodOptionInteractor(billingRepositoryProvider.get());
  }
}
