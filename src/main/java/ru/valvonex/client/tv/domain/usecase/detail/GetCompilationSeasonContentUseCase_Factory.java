/*
 * Creates GetCompilationSeasonContentUseCase instances from providers for a CompilationsRepository
 * and a Runner. Unlike the detail factories beside it, its repository comes from the compilations
 * package rather than MovieDetailsRepository. The constructor stores both providers, and each get
 * call resolves them in that order and builds a new use case; create wraps the constructor for
 * static use.
 */
package ru.valvonex.client.tv.domain.usecase.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider.Runner;
import ru.valvonex.modelrepository.rx.compilations.CompilationsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetCompilationSeasonContentUseCase_Factory implements Factory<GetCompilationSeasonContentUseCase> {
  // Resolved only when get is called, so building the factory does not build the repository.
  public final Provider<CompilationsRepository> mCompilationsRepositoryProvider;

  public final Provider<Runner> mRunnerProvider;

  public GetCompilationSeasonContentUseCase_Factory(
      Provider<CompilationsRepository> mCompilationsRepositoryProvider,
      Provider<Runner> mRunnerProvider) {
    this.mCompilationsRepositoryProvider = mCompilationsRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public GetCompilationSeasonContentUseCase get() {
    return new GetCompilationSeasonContentUseCase(mCompilationsRepositoryProvider.get(), mRunnerProvider.get());
  }

  public static GetCompilationSeasonContentUseCase_Factory create(Provider<CompilationsRepository> mCompilationsRepositoryProvider,
      Provider<Runner> mRunnerProvider) {
    return new GetCompilationSeasonContentUseCase_Factory(mCompilationsRepositoryProvider, mRunnerProvider);
  }
}
