/*
 * Supplies SearchPersonsUseCase instances from three stored providers: content repository, runner
 * and build configuration. Each get call asks every provider once, in that order, and constructs a
 * new use case, with no caching in the factory. Unlike the autocomplete factory, this class has no
 * static create method, so it is built through its constructor.
 */
package ru.valvonex.client.tv.domain.usecase.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchPersonsUseCase_Factory implements Factory<SearchPersonsUseCase> {
  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public SearchPersonsUseCase_Factory(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
  }

  /**
   * Each call returns a distinct use case. Whether the three dependencies are shared between calls
   * depends only on how each provider is bound.
   */
  @Override
  public SearchPersonsUseCase get() {
    return new SearchPersonsUseCase(mContentRepositoryProvider.get(), mRunnerProvider.get(), mAppBuildConfigurationProvider.get());
  }
}
