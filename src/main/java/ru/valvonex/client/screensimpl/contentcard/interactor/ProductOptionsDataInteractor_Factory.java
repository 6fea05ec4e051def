/*
 * Supplies ProductOptionsDataInteractor objects, each combining a BillingRepository and a
 * CurrentEpisodeInteractor taken from the two stored providers.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductOptionsDataInteractor_Factory implements Factory<ProductOptionsDataInteractor> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<CurrentEpisodeInteractor> mCurrentEpisodeInteractorProvider;

  public ProductOptionsDataInteractor_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<CurrentEpisodeInteractor> mCurrentEpisodeInteractorProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mCurrentEpisodeInteractorProvider = mCurrentEpisodeInteractorProvider;
  }

  @Override
  public ProductOptionsDataInteractor get() {
    // Both providers are read on every call, billing first. Resolving the CurrentEpisodeInteractor
    // may itself read further providers, so one get() here can build a chain of objects.
    return new ProductOptionsDataInteractor(mBillingRepositoryProvider.get(), 
        mCurrentEpisodeInteractorProvider.get());
  }
}
