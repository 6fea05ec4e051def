/*
 * Dagger factory that creates a GetPurchasesInteractor from a billing repository provider.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.flow.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPurchasesInteractor_Factory implements Factory<GetPurchasesInteractor> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public GetPurchasesInteractor_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
  }

  @Override
  public GetPurchasesInteractor get() {
    // The repository is fetched from its provider on each call, and a new interactor is built
    // every time.
    return new GetPurchasesInteractor(mBillingRepositoryProvider.get());
  }
}
