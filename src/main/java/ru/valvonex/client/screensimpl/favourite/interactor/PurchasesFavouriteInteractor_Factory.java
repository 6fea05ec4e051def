/*
 * Supplies PurchasesFavouriteInteractor instances from a single BillingRepository provider, held
 * in the one field.
 */
package ru.valvonex.client.screensimpl.favourite.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.flow.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchasesFavouriteInteractor_Factory implements Factory<PurchasesFavouriteInteractor> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public PurchasesFavouriteInteractor_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
  }

  @Override
  public PurchasesFavouriteInteractor get() {
    // The billing repository is looked up on every call rather than at construction, so a provider
    // that returns different objects over time is reflected in later interactors.
    return new PurchasesFavouriteInteractor(mBillingRepositoryProvider.get());
  }
}
