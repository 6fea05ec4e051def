/*
 * Builds a PlayProductIdBySkuInteractor for Dagger from a BillingRepository provider. Each get()
 * call fetches a repository and stores it in a new interactor's mBillingRepository field.
 * PlayChangeSubscriptionInteractor receives an interactor of this type as its second constructor
 * argument.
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
public final class PlayProductIdBySkuInteractor_Factory implements Factory<PlayProductIdBySkuInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public PlayProductIdBySkuInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public PlayProductIdBySkuInteractor get() {

    BillingRepository billingRepositoryProvider = this.billingRepositoryProvider.get();
    return new PlayProductIdBySkuInteractor(billingRepositoryProvider);
  }
}
