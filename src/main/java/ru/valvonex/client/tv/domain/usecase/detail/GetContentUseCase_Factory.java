/*
 * Supplies GetContentUseCase instances from providers for a MovieDetailsRepository and a Runner.
 * The constructor stores the providers, and get resolves both, repository first, building a new
 * use case each time. The static create method is the equivalent of the constructor.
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
public final class GetContentUseCase_Factory implements Factory<GetContentUseCase> {
  public final Provider<MovieDetailsRepository> mRepositoryProvider;

  public final Provider<Runner> mRunnerProvider;

  public GetContentUseCase_Factory(Provider<MovieDetailsRepository> mRepositoryProvider,
      Provider<Runner> mRunnerProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public GetContentUseCase get() {
    return new GetContentUseCase(mRepositoryProvider.get(), mRunnerProvider.get());
  }

  // Takes the providers in the same repository-then-Runner order as the constructor; that order
  // decides which field each one is stored in.
  public static GetContentUseCase_Factory create(Provider<MovieDetailsRepository> mRepositoryProvider,
      Provider<Runner> mRunnerProvider) {
    return new GetContentUseCase_Factory(mRepositoryProvider, mRunnerProvider);
  }
}
