/*
 * Supplies CheckCreditStatusInteractorV2 instances, holding a billing repository provider and
 * resolving it only inside get.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckCreditStatusInteractorV2_Factory implements Factory<CheckCreditStatusInteractorV2> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public CheckCreditStatusInteractorV2_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public CheckCreditStatusInteractorV2 get() {
    // A new interactor object is constructed on each call; whether the repository behind it is
    // shared depends on how its provider is bound.
    return new CheckCreditStatusInteractorV2(billingRepositoryProvider.get());
  }
}
