/*
 * Supplies new SearchUseCase instances through Dagger's Factory interface. Unlike the other
 * factories in this package, its constructor is private, so instances come only from the static
 * create method. Every get() asks each of the four providers for a value and passes them to the
 * package-private SearchUseCase constructor in parameter order.
 */
package ru.valvonex.client.tv.domain.usecase.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.tools.PreferencesManager;

@SuppressWarnings("all")
public final class SearchUseCase_Factory implements Factory<SearchUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private SearchUseCase_Factory(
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
  public SearchUseCase get() {
    // A new SearchUseCase is built on each call; the preference value it uses is still read later,
    // each time it builds its observable.
    return new SearchUseCase(postExecutionThreadProvider.get(), contentRepositoryProvider.get(), runnerProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * The only way to obtain this factory; it stores the providers without calling them, so no
   * dependency is resolved until get() runs.
   */
  public static SearchUseCase_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ContentRepository> contentRepositoryProvider, Provider<VersionInfoProvider.Runner> runnerProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new SearchUseCase_Factory(postExecutionThreadProvider, contentRepositoryProvider, runnerProvider, preferencesManagerProvider);
  }
}
