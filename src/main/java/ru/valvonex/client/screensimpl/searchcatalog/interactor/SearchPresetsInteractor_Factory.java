/*
 * Builds SearchPresetsInteractor objects from a single SearchPresetsRepository provider. get()
 * resolves the provider and passes the repository to newInstance, which calls the interactor
 * constructor, while create is a static wrapper around the factory constructor.
 */
package ru.valvonex.client.screensimpl.searchcatalog.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.search.repository.SearchPresetsRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchPresetsInteractor_Factory implements Factory<SearchPresetsInteractor> {
  public final Provider<SearchPresetsRepository> mSearchPresetsRepositoryProvider;

  public SearchPresetsInteractor_Factory(
      Provider<SearchPresetsRepository> mSearchPresetsRepositoryProvider) {
    this.mSearchPresetsRepositoryProvider = mSearchPresetsRepositoryProvider;
  }

  @Override
  public SearchPresetsInteractor get() {
    // Resolves the repository again on each call and returns a new interactor. Whether the
    // repository object is shared depends on the provider given.
    return newInstance(mSearchPresetsRepositoryProvider.get());
  }

  public static SearchPresetsInteractor_Factory create(
      Provider<SearchPresetsRepository> mSearchPresetsRepositoryProvider) {
    return new SearchPresetsInteractor_Factory(mSearchPresetsRepositoryProvider);
  }

  public static SearchPresetsInteractor newInstance(
      SearchPresetsRepository mSearchPresetsRepository) {
    return new SearchPresetsInteractor(mSearchPresetsRepository);
  }
}
