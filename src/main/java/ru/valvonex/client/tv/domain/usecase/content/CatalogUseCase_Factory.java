/*
 * Dagger factory for CatalogUseCase that holds providers for the post-execution thread, the
 * content repository and the version runner. Instances are made only through the static create
 * method, and each get call builds a new use case from the current values of all three providers.
 */
package ru.valvonex.client.tv.domain.usecase.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class CatalogUseCase_Factory implements Factory<CatalogUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * Private, so callers must use create.
   */
  private CatalogUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public CatalogUseCase get() {
    // Arguments are passed in the order the package-private CatalogUseCase constructor declares
    // them.
    return new CatalogUseCase(
        postExecutionThreadProvider.get(), contentRepositoryProvider.get(), runnerProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and only wraps them; nothing is
   * resolved until get is called.
   */
  public static CatalogUseCase_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    return new CatalogUseCase_Factory(
        postExecutionThreadProvider, contentRepositoryProvider, runnerProvider);
  }
}
