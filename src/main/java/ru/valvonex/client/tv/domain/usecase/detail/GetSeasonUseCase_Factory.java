/*
 * Creates a new GetSeasonUseCase on each get() call from a MovieDetailsRepository and a
 * VersionInfoProvider.Runner. Each comes from its own provider, and both providers are queried
 * afresh on every call.
 */
package ru.valvonex.client.tv.domain.usecase.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSeasonUseCase_Factory implements Factory<GetSeasonUseCase> {
  public final Provider<MovieDetailsRepository> mRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public GetSeasonUseCase_Factory(Provider<MovieDetailsRepository> mRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public final GetSeasonUseCase get() {
    // Repository first, then runner, matching the constructor. If the first provider throws, the
    // second is never asked and no use case is built.
    return new GetSeasonUseCase(mRepositoryProvider.get(), mRunnerProvider.get());
  }
}
