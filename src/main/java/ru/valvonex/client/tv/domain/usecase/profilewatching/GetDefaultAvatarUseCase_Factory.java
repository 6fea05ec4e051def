/*
 * Assembles GetDefaultAvatarUseCase objects from a version-info runner, a blocks repository and a
 * user repository, each supplied through a provider. The providers are captured once in the
 * constructor and read only inside get, so creating the factory resolves nothing, and every get
 * call builds a new use case.
 */
package ru.valvonex.client.tv.domain.usecase.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BlocksRepository;
import ru.valvonex.modelrepository.rx.UserRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetDefaultAvatarUseCase_Factory implements Factory<GetDefaultAvatarUseCase> {
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;
  public final Provider<BlocksRepository> mBlocksRepositoryProvider;
  public final Provider<UserRepository> mUserRepositoryProvider;

  public GetDefaultAvatarUseCase_Factory(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<BlocksRepository> mBlocksRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mBlocksRepositoryProvider = mBlocksRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public final GetDefaultAvatarUseCase get() {
    // The three providers are read in constructor order: runner, blocks repository, then user
    // repository.
    return new GetDefaultAvatarUseCase(mRunnerProvider.get(), mBlocksRepositoryProvider.get(), mUserRepositoryProvider.get());
  }
}
