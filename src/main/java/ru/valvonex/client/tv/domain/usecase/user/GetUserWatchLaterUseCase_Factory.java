/*
 * Creates GetUserWatchLaterUseCase objects by combining a UserRepository with a
 * VersionInfoProvider.Runner, each taken from its own provider at the moment get() runs. The
 * factory is built through its public constructor, as it has no static create method.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GetUserWatchLaterUseCase_Factory implements Factory<GetUserWatchLaterUseCase> {
  public final Provider<UserRepository> mUserRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public GetUserWatchLaterUseCase_Factory(Provider<UserRepository> mUserRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public GetUserWatchLaterUseCase get() {
    // The repository comes first and the runner second, matching the use case constructor; the two
    // types differ, so swapping them would fail to compile rather than misroute a value.
    return new GetUserWatchLaterUseCase(mUserRepositoryProvider.get(), mRunnerProvider.get());
  }
}
