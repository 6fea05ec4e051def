/*
 * Dagger factory that builds a GetRecommendationsUseCase from providers for the movie details
 * repository, the post-execution thread and the version runner.
 */
package ru.valvonex.client.tv.domain.usecase.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;

public final class GetRecommendationsUseCase_Factory implements Factory<GetRecommendationsUseCase> {
  private final Provider<MovieDetailsRepository> movieDetailsRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * Providers are only stored here; none of them is resolved until get is called.
   */
  public GetRecommendationsUseCase_Factory(
      Provider<MovieDetailsRepository> movieDetailsRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.movieDetailsRepositoryProvider = movieDetailsRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public GetRecommendationsUseCase get() {
    // A new use case is made on each call, and the arguments follow the use case constructor's
    // order, not the order of the fields in this class.
    return new GetRecommendationsUseCase(movieDetailsRepositoryProvider.get(),
        postExecutionThreadProvider.get(), runnerProvider.get());
  }
}
