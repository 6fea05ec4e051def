/*
 * Supplies GetCatalogUseCase instances by holding two providers and, on each get() call, asking
 * both for a current value and passing them to a new use case. The constructor and the static
 * create method build the same factory, so either can be used to set it up.
 */
package ru.valvonex.client.tv.domain.usecase.catalog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GetCatalogUseCase_Factory implements Factory<GetCatalogUseCase> {
  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public GetCatalogUseCase_Factory(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public GetCatalogUseCase get() {
    // The repository is passed first and the runner second, in the order the use case constructor
    // takes them. Nothing is cached, so two get() calls yield two distinct use cases.
    return new GetCatalogUseCase(mContentRepositoryProvider.get(), mRunnerProvider.get());
  }

  public static GetCatalogUseCase_Factory create(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    return new GetCatalogUseCase_Factory(mContentRepositoryProvider, mRunnerProvider);
  }
}
