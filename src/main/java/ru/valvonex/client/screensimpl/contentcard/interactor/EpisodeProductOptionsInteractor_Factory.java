/*
 * Supplies EpisodeProductOptionsInteractor objects built around a BillingRepository taken from the
 * stored provider.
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
public final class EpisodeProductOptionsInteractor_Factory implements Factory<EpisodeProductOptionsInteractor> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public EpisodeProductOptionsInteractor_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
  }

  @Override
  public EpisodeProductOptionsInteractor get() {
    // Reads the provider once per call. The same BillingRepository type also feeds the seasons and
    // product options interactors, and whether they share one instance depends only on what the
    // provider returns.
    return new EpisodeProductOptionsInteractor(mBillingRepositoryProvider.get());
  }
}
