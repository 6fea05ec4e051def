/*
 * Builds a CheckPsAccountAddedInteractorV2 for Dagger from a BillingRepository provider. The
 * provider is read only in get(), which builds a new interactor on each call. The shape matches
 * CheckPsAccountAddedInteractor_Factory, except that this field carries no m prefix.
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
public final class CheckPsAccountAddedInteractorV2_Factory implements Factory<CheckPsAccountAddedInteractorV2> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public CheckPsAccountAddedInteractorV2_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public CheckPsAccountAddedInteractorV2 get() {

    BillingRepository billingRepositoryProvider = this.billingRepositoryProvider.get();
    return new CheckPsAccountAddedInteractorV2(billingRepositoryProvider);
  }
}
