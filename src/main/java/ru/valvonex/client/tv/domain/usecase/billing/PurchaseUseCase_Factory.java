/*
 * Builds a new PurchaseUseCase on each get() call from two providers: the billing repository and
 * the VersionInfoProvider.Runner. Nothing is fetched when the factory is constructed, because the
 * constructor only stores the provider references.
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
public final class PurchaseUseCase_Factory implements Factory<PurchaseUseCase> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public PurchaseUseCase_Factory(Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public final PurchaseUseCase get() {
    // Arguments follow the constructor's order: repository first, runner second. Java evaluates
    // them left to right, so if the repository provider throws, the runner is never requested.
    return new PurchaseUseCase(mBillingRepositoryProvider.get(), mRunnerProvider.get());
  }
}
