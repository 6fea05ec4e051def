/*
 * Dagger factory that builds SearchPresetsInteractor from a single SearchPresetsRepository
 * provider, resolving it on each get call and constructing a new interactor every time.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.pages.repository.old.SearchPresetsRepository;

public final class SearchPresetsInteractor_Factory implements Factory<SearchPresetsInteractor> {
  private final Provider<SearchPresetsRepository> repositoryProvider;

  public SearchPresetsInteractor_Factory(Provider<SearchPresetsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchPresetsInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps the provider without resolving it; resolution waits until get.
   */
  public static SearchPresetsInteractor_Factory create(
      Provider<SearchPresetsRepository> repositoryProvider) {
    return new SearchPresetsInteractor_Factory(repositoryProvider);
  }

  public static SearchPresetsInteractor newInstance(SearchPresetsRepository repository) {
    return new SearchPresetsInteractor(repository);
  }
}
