/*
 * Produces GetOnboardingUseCase instances for Dagger from a UserRepository provider and a
 * VersionInfoProvider.Runner provider. Construction only stores them.
 */
package ru.valvonex.client.tv.domain.usecase.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOnboardingUseCase_Factory implements Factory<GetOnboardingUseCase> {
  public final Provider<UserRepository> mUserRepositoryProvider;

  /**
   * Runner is a nested type of VersionInfoProvider. The handle is dereferenced only inside get().
   */
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public GetOnboardingUseCase_Factory(Provider<UserRepository> mUserRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public GetOnboardingUseCase get() {
    // Both handles are resolved here, the user repository before the runner, matching the use case
    // constructor's parameter order. Every call builds a new use case.
    return new GetOnboardingUseCase(mUserRepositoryProvider.get(), mRunnerProvider.get());
  }
}
