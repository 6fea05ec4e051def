/*
 * Builds a CheckCreditStatusInteractor for Dagger from a BillingRepository provider. Construction
 * only stores the provider. Each get() call fetches a repository and wraps it in a new interactor,
 * the same wiring that CheckPsAccountAddedInteractor_Factory and ForceRenewInteractor_Factory use
 * for their own targets.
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
public final class CheckCreditStatusInteractor_Factory implements Factory<CheckCreditStatusInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public CheckCreditStatusInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public CheckCreditStatusInteractor get() {

    BillingRepository billingRepositoryProvider = this.billingRepositoryProvider.get();
    return new CheckCreditStatusInteractor(billingRepositoryProvider);
  }
}
