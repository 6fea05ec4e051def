/*
 * Produces GetRecommendationSettingsUseCase objects wired to a version-info runner and a movie
 * details repository, both taken from providers.
 */
package ru.valvonex.client.tv.domain.usecase.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetRecommendationSettingsUseCase_Factory implements Factory<GetRecommendationSettingsUseCase> {
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;
  public final Provider<MovieDetailsRepository> mMovieDetailRepositoryProvider;

  public GetRecommendationSettingsUseCase_Factory(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<MovieDetailsRepository> mMovieDetailRepositoryProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mMovieDetailRepositoryProvider = mMovieDetailRepositoryProvider;
  }

  @Override
  public final GetRecommendationSettingsUseCase get() {
    // Resolution happens only here, once per call: the runner provider is read first, then the
    // movie details repository provider, and a new use case is built from both in that order.
    return new GetRecommendationSettingsUseCase(mRunnerProvider.get(), mMovieDetailRepositoryProvider.get());
  }
}
