/*
 * Builds GetBundlesUseCase instances for Dagger from a ContentRepository provider and a
 * VersionInfoProvider.Runner provider, both left untouched until get().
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
public final class GetBundlesUseCase_Factory implements Factory<GetBundlesUseCase> {
  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public GetBundlesUseCase_Factory(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public GetBundlesUseCase get() {
    // Resolves the repository and then the runner and passes them positionally to the use case
    // constructor, creating a new use case on every call.
    return new GetBundlesUseCase(mContentRepositoryProvider.get(), mRunnerProvider.get());
  }
}
