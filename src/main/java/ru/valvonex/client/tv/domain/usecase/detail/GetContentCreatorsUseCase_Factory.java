/*
 * Builds GetContentCreatorsUseCase from a MovieDetailsRepository provider and a Runner provider
 * kept by the constructor. On every get, both providers are resolved, repository then Runner, and
 * the values go by position into a fresh use case. The static create method is an alias for the
 * constructor.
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
public final class GetContentCreatorsUseCase_Factory implements Factory<GetContentCreatorsUseCase> {
  public final Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider;

  public final Provider<Runner> mRunnerProvider;

  // The fields are final and set only here, so the providers a factory uses cannot change after it
  // is built, and every later get draws from the same two bindings.
  public GetContentCreatorsUseCase_Factory(
      Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider,
      Provider<Runner> mRunnerProvider) {
    this.mMovieDetailsRepositoryProvider = mMovieDetailsRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public GetContentCreatorsUseCase get() {
    return new GetContentCreatorsUseCase(mMovieDetailsRepositoryProvider.get(), mRunnerProvider.get());
  }

  public static GetContentCreatorsUseCase_Factory create(Provider<MovieDetailsRepository> mMovieDetailsRepositoryProvider,
      Provider<Runner> mRunnerProvider) {
    return new GetContentCreatorsUseCase_Factory(mMovieDetailsRepositoryProvider, mRunnerProvider);
  }
}
