/*
 * Supplies GetUserPreferencesUseCase instances built from a content repository and a version-info
 * runner, each obtained through its own provider.
 */
package ru.valvonex.client.tv.domain.usecase.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetUserPreferencesUseCase_Factory implements Factory<GetUserPreferencesUseCase> {
  public final Provider<ContentRepository> mContentRepositoryProvider;
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public GetUserPreferencesUseCase_Factory(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public final GetUserPreferencesUseCase get() {
    // Unlike the other recommendation factories, this one passes the repository before the runner,
    // matching this use case's constructor; each call reads both providers and returns a new
    // object.
    return new GetUserPreferencesUseCase(mContentRepositoryProvider.get(), mRunnerProvider.get());
  }
}
