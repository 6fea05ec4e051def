/*
 * Produces GetContentRecommendationsUseCase objects, wiring in a MovieDetailsRepository and a
 * Runner taken from providers that the constructor stores. The factory is built through the
 * constructor alone, with no static create method.
 */
package ru.valvonex.client.tv.domain.usecase.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider.Runner;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetContentRecommendationsUseCase_Factory implements Factory<GetContentRecommendationsUseCase> {
  public final Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider;

  public final Provider<Runner> mRunnerProvider;

  public GetContentRecommendationsUseCase_Factory(
      Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider,
      Provider<Runner> mRunnerProvider) {
    this.mMovieDetailsRepositoryProvider = mMovieDetailsRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  // Both providers are queried afresh on every call, repository first, so each result is a
  // separate use case whose dependencies are shared only if their bindings share them.
  @Override
  public GetContentRecommendationsUseCase get() {
    return new GetContentRecommendationsUseCase(mMovieDetailsRepositoryProvider.get(), mRunnerProvider.get());
  }
}
