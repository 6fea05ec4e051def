/*
 * Dagger factory that makes a new SearchContentUseCase on each get() call. It pulls the
 * post-execution thread and the content repository from their providers each time.
 */
package ru.valvonex.client.tv.domain.usecase.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class SearchContentUseCase_Factory implements Factory<SearchContentUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  public SearchContentUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public SearchContentUseCase get() {
    // The use case constructor is package-private, so this factory has to share its package.
    return new SearchContentUseCase(postExecutionThreadProvider.get(), contentRepositoryProvider.get());
  }
}
