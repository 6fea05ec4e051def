/*
 * Builds GetContentRequestInteractor for Dagger from two providers. create wraps the providers in
 * a factory. get() asks each provider for a version runner and a content repository, then passes
 * them to newInstance, which calls the injectable constructor. Whether get returns shared or fresh
 * objects depends on how the providers are scoped.
 */
package ru.valvonex.client.screensimpl.testexample.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class GetContentRequestInteractor_Factory implements Factory<GetContentRequestInteractor> {
  private final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  public GetContentRequestInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public GetContentRequestInteractor get() {
    // The providers are queried on every get call, not when the factory is built, so dependencies
    // are resolved lazily.
    return newInstance(versionInfoProvider.get(), contentRepositoryProvider.get());
  }

  public static GetContentRequestInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    return new GetContentRequestInteractor_Factory(versionInfoProvider, contentRepositoryProvider);
  }

  public static GetContentRequestInteractor newInstance(VersionInfoProvider.Runner versionInfoProvider,
      ContentRepository contentRepository) {
    return new GetContentRequestInteractor(versionInfoProvider, contentRepository);
  }
}
