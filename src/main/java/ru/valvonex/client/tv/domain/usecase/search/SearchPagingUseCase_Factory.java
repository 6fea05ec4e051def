/*
 * Supplies new SearchPagingUseCase instances through Dagger's Factory interface. It calls get() on
 * each of its four providers and hands the values to the package-private constructor in parameter
 * order.
 */
package ru.valvonex.client.tv.domain.usecase.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.tools.PreferencesManager;

@SuppressWarnings("all")
public final class SearchPagingUseCase_Factory implements Factory<SearchPagingUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SearchPagingUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.runnerProvider = runnerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SearchPagingUseCase get() {
    // A new use case, with its own paging state from the base class, is created on every call, so
    // paging progress lasts only as long as the caller keeps reusing one instance.
    return new SearchPagingUseCase(postExecutionThreadProvider.get(), contentRepositoryProvider.get(), runnerProvider.get(), preferencesManagerProvider.get());
  }
}
