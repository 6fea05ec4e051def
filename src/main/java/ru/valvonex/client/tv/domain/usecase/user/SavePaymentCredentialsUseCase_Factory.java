/*
 * Dagger factory producing a new SavePaymentCredentialsUseCase on each get() call. It wires in a
 * user repository, a runner and a billing repository taken from three providers held in final
 * fields. The constructor only stores the providers, and nothing is resolved until get() runs.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavePaymentCredentialsUseCase_Factory implements Factory<SavePaymentCredentialsUseCase> {
  public final Provider<UserRepository> mUserRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public SavePaymentCredentialsUseCase_Factory(Provider<UserRepository> mUserRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider, Provider<BillingRepository> mBillingRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
  }

  @Override
  public SavePaymentCredentialsUseCase get() {
    // The order user repository, runner, billing repository follows the use case constructor's
    // parameters, and each call resolves all three providers anew.
    return new SavePaymentCredentialsUseCase(mUserRepositoryProvider.get(), mRunnerProvider.get(), mBillingRepositoryProvider.get());
  }
}
