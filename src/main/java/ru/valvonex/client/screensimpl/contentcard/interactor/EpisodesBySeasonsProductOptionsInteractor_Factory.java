/*
 * Supplies EpisodesBySeasonsProductOptionsInteractor objects from a single BillingRepository
 * provider.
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
public final class EpisodesBySeasonsProductOptionsInteractor_Factory implements Factory<EpisodesBySeasonsProductOptionsInteractor> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public EpisodesBySeasonsProductOptionsInteractor_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
  }

  @Override
  public EpisodesBySeasonsProductOptionsInteractor get() {
    // Builds a new interactor on each call with the repository the provider returns at that
    // moment. A null provider passed to the constructor fails here with a NullPointerException.
    return new EpisodesBySeasonsProductOptionsInteractor(mBillingRepositoryProvider.get());
  }
}
