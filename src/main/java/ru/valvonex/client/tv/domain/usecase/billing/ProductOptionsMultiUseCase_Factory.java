/*
 * Produces ProductOptionsMultiUseCase objects that need two dependencies, a BillingRepository and
 * a VersionInfoProvider.Runner, both resolved from their providers inside get, not at
 * construction.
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
public final class ProductOptionsMultiUseCase_Factory implements Factory<ProductOptionsMultiUseCase> {
  // Supplies the first constructor argument of the use case.
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  // Supplies the second argument; kept separate so each dependency is resolved independently.
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public ProductOptionsMultiUseCase_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public ProductOptionsMultiUseCase get() {
    // Both providers are queried on every call, repository first and runner second, and a new use
    // case is built from the pair.
    return new ProductOptionsMultiUseCase(mBillingRepositoryProvider.get(), mRunnerProvider.get());
  }
}
