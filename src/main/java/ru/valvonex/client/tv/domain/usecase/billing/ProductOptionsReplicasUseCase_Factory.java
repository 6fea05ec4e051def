/*
 * Creates ProductOptionsReplicasUseCase instances from a BillingRepository and a
 * VersionInfoProvider.Runner, each resolved lazily through its own provider whenever get runs. The
 * static create method is an alternative way to build the factory and behaves exactly like the
 * constructor.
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
public final class ProductOptionsReplicasUseCase_Factory implements Factory<ProductOptionsReplicasUseCase> {
  // Resolved first in get and passed as the use case's first argument.
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  // Resolved second in get and passed as the second argument.
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public ProductOptionsReplicasUseCase_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public ProductOptionsReplicasUseCase get() {
    // Every call asks both providers again and returns a new use case, so one factory can hand out
    // many instances.
    return new ProductOptionsReplicasUseCase(mBillingRepositoryProvider.get(), mRunnerProvider.get());
  }

  // Stores the two providers unchanged in the same order as the constructor and resolves neither
  // of them.
  public static ProductOptionsReplicasUseCase_Factory create(Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    return new ProductOptionsReplicasUseCase_Factory(mBillingRepositoryProvider, mRunnerProvider);
  }
}
