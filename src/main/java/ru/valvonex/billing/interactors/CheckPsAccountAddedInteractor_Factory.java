/*
 * Builds a CheckPsAccountAddedInteractor for Dagger from a BillingRepository provider held in
 * mBillingRepositoryProvider. Nothing is resolved at construction. Each get() call takes a
 * repository from that provider and returns a newly constructed interactor, keeping no reference
 * to it afterwards.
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
public final class CheckPsAccountAddedInteractor_Factory implements Factory<CheckPsAccountAddedInteractor> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public CheckPsAccountAddedInteractor_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
  }

  @Override
  public CheckPsAccountAddedInteractor get() {

    BillingRepository mBillingRepositoryProvider = this.mBillingRepositoryProvider.get();
    return new CheckPsAccountAddedInteractor(mBillingRepositoryProvider);
  }
}
