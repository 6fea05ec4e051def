/*
 * Supplies GetCollectionUseCase instances to Dagger from a ContentRepository provider and a
 * VersionInfoProvider.Runner provider, with the same inputs and order as the bundles factory.
 */
package ru.valvonex.client.tv.domain.usecase.pages;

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
public final class GetCollectionUseCase_Factory implements Factory<GetCollectionUseCase> {
  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public GetCollectionUseCase_Factory(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public GetCollectionUseCase get() {
    // Both dependencies are resolved now rather than when the factory is created, the repository
    // first. A distinct use case comes back on every call.
    return new GetCollectionUseCase(mContentRepositoryProvider.get(), mRunnerProvider.get());
  }

  /**
   * Static shortcut that only forwards both handles to the constructor unchanged.
   */
  public static GetCollectionUseCase_Factory create(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    return new GetCollectionUseCase_Factory(mContentRepositoryProvider, mRunnerProvider);
  }
}
