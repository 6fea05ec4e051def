/*
 * Dagger factory that constructs a fresh GetUserWatchHistoryUseCase on each get() call from a user
 * repository and a runner, both obtained through stored providers. Factory instances come either
 * from the public constructor or from the static create method, which simply forwards to it.
 */
package ru.valvonex.client.tv.domain.usecase.user;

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
public final class GetUserWatchHistoryUseCase_Factory implements Factory<GetUserWatchHistoryUseCase> {
  public final Provider<UserRepository> mUserRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public GetUserWatchHistoryUseCase_Factory(Provider<UserRepository> mUserRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public GetUserWatchHistoryUseCase get() {
    // There is no caching here: each call asks both providers again, so how scoped these objects
    // are is decided by the providers themselves.
    return new GetUserWatchHistoryUseCase(mUserRepositoryProvider.get(), mRunnerProvider.get());
  }

  public static GetUserWatchHistoryUseCase_Factory create(Provider<UserRepository> mUserRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    return new GetUserWatchHistoryUseCase_Factory(mUserRepositoryProvider, mRunnerProvider);
  }
}
