/*
 * Supplies ProductOptionsUseCase objects built from a VersionInfoProvider.Runner and a
 * BillingRepository, each fetched lazily from its provider when get is called. Unlike the other
 * billing factories, it takes the runner first and the repository second in its constructor, in
 * create and in the use case call.
 */
package ru.valvonex.client.tv.domain.usecase.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductOptionsUseCase_Factory implements Factory<ProductOptionsUseCase> {
  // The first dependency here, and the first argument the use case receives.
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  // The second dependency, passed after the runner.
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public ProductOptionsUseCase_Factory(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<BillingRepository> mBillingRepositoryProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
  }

  @Override
  public ProductOptionsUseCase get() {
    // Both providers are resolved on each call, runner then repository, producing a new use case
    // each time.
    return new ProductOptionsUseCase(mRunnerProvider.get(), mBillingRepositoryProvider.get());
  }

  // Mirrors the constructor, taking runner then repository, and only stores the providers without
  // resolving them.
  public static ProductOptionsUseCase_Factory create(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<BillingRepository> mBillingRepositoryProvider) {
    return new ProductOptionsUseCase_Factory(mRunnerProvider, mBillingRepositoryProvider);
  }
}
