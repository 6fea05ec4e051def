/*
 * Dagger factory that builds a new GetPromoUseCase on each get() call from three injected
 * providers. It sits in the same package because the use case's constructor is package-private.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class GetPromoUseCase_Factory implements Factory<GetPromoUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * Stores the providers only; nothing is resolved until get() is called.
   */
  public GetPromoUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public GetPromoUseCase get() {
    // Each provider is asked on every call, so whether dependencies are shared between use cases
    // depends on how they are scoped in the component.
    return new GetPromoUseCase(
        postExecutionThreadProvider.get(),
        contentRepositoryProvider.get(),
        runnerProvider.get());
  }
}
