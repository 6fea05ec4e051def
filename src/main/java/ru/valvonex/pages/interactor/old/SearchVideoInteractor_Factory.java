/*
 * Dagger factory producing SearchVideoInteractor instances from four providers: ContentRepository,
 * Prefetcher, VersionInfoProvider.Runner and RestrictProvider. create and the constructor only
 * store the providers; get resolves them in the order the interactor's constructor expects and
 * passes them to newInstance, returning a new interactor for each call.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.utils.RestrictProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class SearchVideoInteractor_Factory implements Factory<SearchVideoInteractor> {
  private final Provider<ContentRepository> repositoryProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * Provider of RestrictProvider, passed as the last constructor argument.
   */
  private final Provider<RestrictProvider> restrictProvider;

  public SearchVideoInteractor_Factory(Provider<ContentRepository> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<RestrictProvider> restrictProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.runnerProvider = runnerProvider;
    this.restrictProvider = restrictProvider;
  }

  /**
   * No caching happens here: two get calls produce two separate interactors, even if the providers
   * hand back shared dependencies.
   */
  @Override
  public SearchVideoInteractor get() {
    return newInstance(repositoryProvider.get(), prefetcherProvider.get(), runnerProvider.get(), restrictProvider.get());
  }

  public static SearchVideoInteractor_Factory create(
      Provider<ContentRepository> repositoryProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<RestrictProvider> restrictProvider) {
    return new SearchVideoInteractor_Factory(repositoryProvider, prefetcherProvider, runnerProvider, restrictProvider);
  }

  /**
   * Static path for callers that already hold the four dependencies.
   */
  public static SearchVideoInteractor newInstance(ContentRepository repository,
      Prefetcher prefetcher, VersionInfoProvider.Runner runner, RestrictProvider restrictProvider) {
    return new SearchVideoInteractor(repository, prefetcher, runner, restrictProvider);
  }
}
