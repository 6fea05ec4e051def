/*
 * Produces SearchPresetsInteractor objects for Dagger. It keeps one SearchPresetsRepository
 * provider and resolves it anew on each get(), passing the result to newInstance. newInstance
 * allocates a fresh interactor every time.
 */
package ru.valvonex.client.screensimpl.search.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.search.repository.SearchPresetsRepository;

public final class SearchPresetsInteractor_Factory implements Factory<SearchPresetsInteractor> {
  private final Provider<SearchPresetsRepository> repositoryProvider;

  public SearchPresetsInteractor_Factory(Provider<SearchPresetsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchPresetsInteractor get() {
    // Each call yields a separate interactor, and this factory caches neither the repository nor
    // the interactor.
    return newInstance(repositoryProvider.get());
  }

  public static SearchPresetsInteractor_Factory create(
      Provider<SearchPresetsRepository> repositoryProvider) {
    return new SearchPresetsInteractor_Factory(repositoryProvider);
  }

  public static SearchPresetsInteractor newInstance(SearchPresetsRepository repository) {
    return new SearchPresetsInteractor(repository);
  }
}
