/*
 * Produces LiveSearchHydraInteractor objects from a PapirusPiviRepository, a SheldonRepository and
 * a Prefetcher. create records the three sources, and get asks each of them for a value on every
 * call, building a new interactor each time.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.flow.SheldonRepository;
import ru.valvonex.modelrepository.flow.SheldonRepository_Factory;
import ru.valvonex.modelrepository.rx.PapirusPiviRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveSearchHydraInteractor_Factory implements Factory<LiveSearchHydraInteractor> {
  // Although it is named repositoryProvider, this field feeds the PapirusPiviRepository argument,
  // which is the first constructor parameter.
  public final Provider<PapirusPiviRepository> repositoryProvider;

  public final Provider<SheldonRepository> sheldonRepositoryProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  private LiveSearchHydraInteractor_Factory(Provider<PapirusPiviRepository> repositoryProvider,
      Provider<SheldonRepository> sheldonRepositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sheldonRepositoryProvider = sheldonRepositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public final LiveSearchHydraInteractor get() {
    return new LiveSearchHydraInteractor(repositoryProvider.get(), sheldonRepositoryProvider.get(), prefetcherProvider.get());
  }

  // Unlike the other two parameters, the SheldonRepository source must be a concrete
  // SheldonRepository_Factory. The constructor stores it as a Provider<SheldonRepository>, and get
  // calls its get method to obtain a repository.
  public static LiveSearchHydraInteractor_Factory create(
      Provider<PapirusPiviRepository> repositoryProvider,
      SheldonRepository_Factory sheldonRepositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new LiveSearchHydraInteractor_Factory(repositoryProvider, sheldonRepositoryProvider, prefetcherProvider);
  }
}
