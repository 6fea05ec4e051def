/*
 * Produces SearchSemanticUseCase objects for the injection graph from two stored providers. The
 * constructor and the static create method only store them. Each get call then asks the repository
 * provider and the runner provider, in that order, and returns a newly constructed use case.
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
public final class SearchSemanticUseCase_Factory implements Factory<SearchSemanticUseCase> {
  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public SearchSemanticUseCase_Factory(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public SearchSemanticUseCase get() {
    return new SearchSemanticUseCase(mContentRepositoryProvider.get(), mRunnerProvider.get());
  }

  /**
   * Gives the same result as the constructor. Neither path validates the providers, so a null one
   * fails only once get runs.
   */
  public static SearchSemanticUseCase_Factory create(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    return new SearchSemanticUseCase_Factory(mContentRepositoryProvider, mRunnerProvider);
  }
}
