/*
 * Produces CancelPreorderUseCase objects from a MovieDetailsRepository provider and a Runner
 * provider, both stored once at construction. Calling get resolves both, repository first, and
 * builds a new use case each time; create is a static shorthand for the constructor.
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
public final class CancelPreorderUseCase_Factory implements Factory<CancelPreorderUseCase> {
  public final Provider<MovieDetailsRepository> mRepositoryProvider;

  public final Provider<Runner> mRunnerProvider;

  public CancelPreorderUseCase_Factory(Provider<MovieDetailsRepository> mRepositoryProvider,
      Provider<Runner> mRunnerProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  // Each call resolves the providers anew, so the use case receives whatever instances the
  // repository and Runner bindings hand out at that moment.
  @Override
  public CancelPreorderUseCase get() {
    return new CancelPreorderUseCase(mRepositoryProvider.get(), mRunnerProvider.get());
  }

  public static CancelPreorderUseCase_Factory create(Provider<MovieDetailsRepository> mRepositoryProvider,
      Provider<Runner> mRunnerProvider) {
    return new CancelPreorderUseCase_Factory(mRepositoryProvider, mRunnerProvider);
  }
}
