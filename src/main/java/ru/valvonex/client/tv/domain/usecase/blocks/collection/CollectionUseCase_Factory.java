/*
 * Builds CollectionUseCase instances through dagger's Factory interface. The constructor is
 * private, so instances are obtained only through create, which stores the three providers. get()
 * then reads each provider and passes the results to the use case constructor.
 */
package ru.valvonex.client.tv.domain.usecase.blocks.collection;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class CollectionUseCase_Factory implements Factory<CollectionUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ContentRepository> contentRepositoryProvider;
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private CollectionUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ContentRepository> contentRepositoryProvider, Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public CollectionUseCase get() {
    // Each call returns a separate use case whose page counter, flags and loaded collection start
    // empty, because that state lives in instance fields.
    return new CollectionUseCase(postExecutionThreadProvider.get(), contentRepositoryProvider.get(), runnerProvider.get());
  }

  /**
   * The only way to build this class; it stores the providers without calling them.
   */
  public static CollectionUseCase_Factory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ContentRepository> contentRepositoryProvider, Provider<VersionInfoProvider.Runner> runnerProvider) {
    return new CollectionUseCase_Factory(postExecutionThreadProvider, contentRepositoryProvider, runnerProvider);
  }
}
