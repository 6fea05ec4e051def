/*
 * Builds CollectionProductOptionsUseCase instances on demand, obtaining a BillingRepository from
 * the injected provider only when get runs, so creating the factory itself needs no repository.
 */
package ru.valvonex.client.tv.domain.usecase.billing;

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
public final class CollectionProductOptionsUseCase_Factory implements Factory<CollectionProductOptionsUseCase> {
  // Holds the provider, not a repository, so the lookup is deferred and repeated for every get
  // call.
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public CollectionProductOptionsUseCase_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
  }

  @Override
  public CollectionProductOptionsUseCase get() {
    // Each call yields a new use case; instances share one BillingRepository only if the provider
    // hands back the same object each time.
    return new CollectionProductOptionsUseCase(mBillingRepositoryProvider.get());
  }
}
