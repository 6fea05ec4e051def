/*
 * Builds GetFilmSerialContentUseCase instances for Dagger from a movie-details repository provider
 * and a post-execution thread provider.
 */
package ru.valvonex.client.tv.domain.usecase.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;

public final class GetFilmSerialContentUseCase_Factory implements Factory<GetFilmSerialContentUseCase> {
  private final Provider<MovieDetailsRepository> movieDetailsRepositoryProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Private, so outside code gets instances only through create.
   */
  private GetFilmSerialContentUseCase_Factory(Provider<MovieDetailsRepository> movieDetailsRepositoryProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.movieDetailsRepositoryProvider = movieDetailsRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFilmSerialContentUseCase get() {
    // Calls both providers on every get and builds a new use case each time, so no instance is
    // cached here.
    return new GetFilmSerialContentUseCase(movieDetailsRepositoryProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get runs.
   */
  public static GetFilmSerialContentUseCase_Factory create(Provider<MovieDetailsRepository> movieDetailsRepositoryProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFilmSerialContentUseCase_Factory(movieDetailsRepositoryProvider, postExecutionThreadProvider);
  }
}
