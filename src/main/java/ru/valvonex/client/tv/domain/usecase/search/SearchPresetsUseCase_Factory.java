/*
 * Builds SearchPresetsUseCase objects for injection from two stored providers, one for the content
 * repository and one for the runner. Each get call asks both providers in argument order and calls
 * the use case constructor. No instance is kept, so repeated calls give separate objects.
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
public final class SearchPresetsUseCase_Factory implements Factory<SearchPresetsUseCase> {
  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public SearchPresetsUseCase_Factory(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public SearchPresetsUseCase get() {
    return new SearchPresetsUseCase(mContentRepositoryProvider.get(), mRunnerProvider.get());
  }

  /**
   * Does the same as calling the constructor. It adds no null checks, so a null provider only
   * surfaces later, when get is called.
   */
  public static SearchPresetsUseCase_Factory create(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    return new SearchPresetsUseCase_Factory(mContentRepositoryProvider, mRunnerProvider);
  }
}
