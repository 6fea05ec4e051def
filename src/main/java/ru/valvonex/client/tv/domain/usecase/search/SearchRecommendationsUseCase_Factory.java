/*
 * Creates SearchRecommendationsUseCase objects from a content repository provider and a runner
 * provider that are stored at construction. Every get call resolves both providers and passes the
 * results straight to the use case constructor, without keeping the result.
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
public final class SearchRecommendationsUseCase_Factory implements Factory<SearchRecommendationsUseCase> {
  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public SearchRecommendationsUseCase_Factory(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  /**
   * Both providers are asked on each call, repository first. A null provider throws
   * NullPointerException here.
   */
  @Override
  public SearchRecommendationsUseCase get() {
    return new SearchRecommendationsUseCase(mContentRepositoryProvider.get(), mRunnerProvider.get());
  }
}
