/*
 * Creates GetContentQueueStatusUseCase instances from a MovieDetailsRepository provider and a
 * Runner provider. The constructor is the only way shown to build this factory.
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
public final class GetContentQueueStatusUseCase_Factory implements Factory<GetContentQueueStatusUseCase> {
  public final Provider<MovieDetailsRepository> mRepositoryProvider;

  public final Provider<Runner> mRunnerProvider;

  public GetContentQueueStatusUseCase_Factory(
      Provider<MovieDetailsRepository> mRepositoryProvider,
      Provider<Runner> mRunnerProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  // Resolves the repository and then the Runner on each call and builds a new use case, keeping no
  // instance between calls, so repeated calls never return the same object.
  @Override
  public GetContentQueueStatusUseCase get() {
    return new GetContentQueueStatusUseCase(mRepositoryProvider.get(), mRunnerProvider.get());
  }
}
