/*
 * Builds a PersonsSearchResultInteractor from a repository and a prefetcher taken from their
 * providers. Each get call asks both providers again and returns a new interactor with its own
 * empty cache. The factory keeps no instance of its own.
 */
package ru.valvonex.client.screensimpl.searchresult.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.search.repository.PersonsSearchRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class PersonsSearchResultInteractor_Factory implements Factory<PersonsSearchResultInteractor> {
  private final Provider<PersonsSearchRepository> personsSearchRepositoryProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  public PersonsSearchResultInteractor_Factory(Provider<PersonsSearchRepository> personsSearchRepositoryProvider, Provider<Prefetcher> prefetcherProvider) {
    this.personsSearchRepositoryProvider = personsSearchRepositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public PersonsSearchResultInteractor get() {
    return new PersonsSearchResultInteractor(personsSearchRepositoryProvider.get(), prefetcherProvider.get());
  }
}
