/*
 * Dagger factory that builds a PackageProductOptionsDataInteractor from two providers, a billing
 * repository from the rx package and a content card info interactor, both stored at construction.
 * Each get call resolves both providers and passes the results to the interactor constructor in
 * that order.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.BillingRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PackageProductOptionsDataInteractor_Factory implements Factory<PackageProductOptionsDataInteractor> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public PackageProductOptionsDataInteractor_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
  }

  @Override
  public PackageProductOptionsDataInteractor get() {
    // Dependencies are resolved per call, not when the factory is built, so an unscoped provider
    // may give each new interactor its own instance.
    return new PackageProductOptionsDataInteractor(mBillingRepositoryProvider.get(), mContentCardInfoInteractorProvider.get());
  }
}
