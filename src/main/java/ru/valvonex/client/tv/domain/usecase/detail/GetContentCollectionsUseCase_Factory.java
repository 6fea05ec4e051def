/*
 * Supplies GetContentCollectionsUseCase objects built from a MovieDetailsRepository and a Runner,
 * both taken from providers held in final fields. Each get call asks both providers for a value,
 * repository first, and passes them to a new use case; the factory caches nothing. The static
 * create method builds the factory from the same two providers.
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
public final class GetContentCollectionsUseCase_Factory implements Factory<GetContentCollectionsUseCase> {
  public final Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider;

  public final Provider<Runner> mRunnerProvider;

  public GetContentCollectionsUseCase_Factory(
      Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider,
      Provider<Runner> mRunnerProvider) {
    this.mMovieDetailsRepositoryProvider = mMovieDetailsRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  // Two calls return two distinct use cases, even when the providers hand back shared
  // dependencies.
  @Override
  public GetContentCollectionsUseCase get() {
    return new GetContentCollectionsUseCase(mMovieDetailsRepositoryProvider.get(), mRunnerProvider.get());
  }

  public static GetContentCollectionsUseCase_Factory create(Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider,
      Provider<Runner> mRunnerProvider) {
    return new GetContentCollectionsUseCase_Factory(mMovieDetailsRepositoryProvider, mRunnerProvider);
  }
}
