/*
 * Dagger factory that builds a MovieCollectionsUseCase from providers for the movie details
 * repository, the post-execution thread and the version runner.
 */
package ru.valvonex.client.tv.domain.usecase.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;

public final class MovieCollectionsUseCase_Factory implements Factory<MovieCollectionsUseCase> {
  private final Provider<MovieDetailsRepository> movieDetailsRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * Providers are kept as given and resolved only when get runs.
   */
  public MovieCollectionsUseCase_Factory(
      Provider<MovieDetailsRepository> movieDetailsRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.movieDetailsRepositoryProvider = movieDetailsRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public MovieCollectionsUseCase get() {
    // Every call creates a fresh use case, and the arguments match the use case constructor's
    // order: repository, thread, then runner.
    return new MovieCollectionsUseCase(movieDetailsRepositoryProvider.get(),
        postExecutionThreadProvider.get(), runnerProvider.get());
  }
}
