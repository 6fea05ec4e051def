/*
 * Supplies SearchAutoCompleteUseCase instances to the dependency graph by holding one provider per
 * constructor dependency and asking each for a value on every get call. The constructor and the
 * static create method only store the two providers. Nothing is cached, so each get call builds a
 * new use case.
 */
package ru.valvonex.client.tv.domain.usecase.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchAutoCompleteUseCase_Factory implements Factory<SearchAutoCompleteUseCase> {
  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public SearchAutoCompleteUseCase_Factory(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the repository provider is asked before the runner
   * provider. A provider left null at construction fails here with NullPointerException.
   */
  @Override
  public SearchAutoCompleteUseCase get() {
    return new SearchAutoCompleteUseCase(mContentRepositoryProvider.get(), mRunnerProvider.get());
  }

  public static SearchAutoCompleteUseCase_Factory create(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    return new SearchAutoCompleteUseCase_Factory(mContentRepositoryProvider, mRunnerProvider);
  }
}
