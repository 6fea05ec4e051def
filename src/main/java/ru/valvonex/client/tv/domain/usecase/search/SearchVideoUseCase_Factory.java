/*
 * Creates SearchVideoUseCase objects by holding a content repository provider and a runner
 * provider. Each get call resolves both, in argument order, and builds a new use case, with no
 * caching in the factory.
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
public final class SearchVideoUseCase_Factory implements Factory<SearchVideoUseCase> {
  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public SearchVideoUseCase_Factory(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  /**
   * Each call yields a separate object. Sharing of the underlying dependencies is decided by the
   * providers' own bindings.
   */
  @Override
  public SearchVideoUseCase get() {
    return new SearchVideoUseCase(mContentRepositoryProvider.get(), mRunnerProvider.get());
  }
}
