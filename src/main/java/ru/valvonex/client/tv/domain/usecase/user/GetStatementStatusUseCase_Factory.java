/*
 * Dagger factory that builds a new GetStatementStatusUseCase on every get() call, using a billing
 * repository and a runner from the two providers it holds. The constructor only stores the
 * providers, and they are read only when get() runs.
 */
package ru.valvonex.client.tv.domain.usecase.user;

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
public final class GetStatementStatusUseCase_Factory implements Factory<GetStatementStatusUseCase> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public GetStatementStatusUseCase_Factory(Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public GetStatementStatusUseCase get() {
    // Providers are queried in the use case constructor's argument order, billing repository first
    // and then runner. Whether those objects are shared depends on the providers, not on this
    // factory.
    return new GetStatementStatusUseCase(mBillingRepositoryProvider.get(), mRunnerProvider.get());
  }
}
