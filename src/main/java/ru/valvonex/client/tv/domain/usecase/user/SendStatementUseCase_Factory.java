/*
 * Dagger factory that creates a new SendStatementUseCase for each get() call, from a billing
 * repository and a runner supplied by the two providers captured in its constructor.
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
public final class SendStatementUseCase_Factory implements Factory<SendStatementUseCase> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public SendStatementUseCase_Factory(Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public SendStatementUseCase get() {
    // Both providers are resolved on every call, billing repository first, so any reuse of those
    // objects depends on how the providers are scoped.
    return new SendStatementUseCase(mBillingRepositoryProvider.get(), mRunnerProvider.get());
  }
}
