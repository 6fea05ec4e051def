/*
 * Builds ChangeContentQueueStatusUseCase from a MovieDetailsRepository provider and a Runner
 * provider that the constructor stores in final fields. On every call, get resolves the repository
 * and then the Runner and passes them to a new use case. The static create method offers the same
 * wiring.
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
public final class ChangeContentQueueStatusUseCase_Factory implements Factory<ChangeContentQueueStatusUseCase> {
  public final Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider;

  public final Provider<Runner> mRunnerProvider;

  public ChangeContentQueueStatusUseCase_Factory(
      Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider,
      Provider<Runner> mRunnerProvider) {
    this.mMovieDetailsRepositoryProvider = mMovieDetailsRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  // No instance is kept between calls: each get yields a separate use case, and whether the
  // repository is shared depends on its Provider binding.
  @Override
  public ChangeContentQueueStatusUseCase get() {
    return new ChangeContentQueueStatusUseCase(mMovieDetailsRepositoryProvider.get(), mRunnerProvider.get());
  }

  public static ChangeContentQueueStatusUseCase_Factory create(Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider,
      Provider<Runner> mRunnerProvider) {
    return new ChangeContentQueueStatusUseCase_Factory(mMovieDetailsRepositoryProvider, mRunnerProvider);
  }
}
