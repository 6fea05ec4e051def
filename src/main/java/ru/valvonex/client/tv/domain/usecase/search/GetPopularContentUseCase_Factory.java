/*
 * Dagger factory that makes a new GetPopularContentUseCase on each get() call. It asks both
 * providers for their dependencies at that moment, not when the factory is built, so provider
 * scoping decides whether dependencies are shared.
 */
package ru.valvonex.client.tv.domain.usecase.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class GetPopularContentUseCase_Factory implements Factory<GetPopularContentUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  public GetPopularContentUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public GetPopularContentUseCase get() {
    // The use case constructor is package-private, so this factory has to live in the same
    // package.
    return new GetPopularContentUseCase(postExecutionThreadProvider.get(), contentRepositoryProvider.get());
  }
}
