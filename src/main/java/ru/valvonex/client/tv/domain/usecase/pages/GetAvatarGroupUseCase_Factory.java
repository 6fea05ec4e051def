/*
 * Supplies GetAvatarGroupUseCase instances to Dagger from a VersionInfoProvider.Runner provider
 * and a UserRepository provider.
 */
package ru.valvonex.client.tv.domain.usecase.pages;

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
public final class GetAvatarGroupUseCase_Factory implements Factory<GetAvatarGroupUseCase> {
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<UserRepository> mUserRepositoryProvider;

  public GetAvatarGroupUseCase_Factory(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public GetAvatarGroupUseCase get() {
    // The runner comes first and the repository second, the reverse of the onboarding factory,
    // because the order follows this use case's constructor. A new instance is returned per call.
    return new GetAvatarGroupUseCase(mRunnerProvider.get(), mUserRepositoryProvider.get());
  }
}
