/*
 * Dagger factory that supplies SearchSemanticInteractor with a ContentRepository, a Prefetcher, a
 * VersionInfoProvider.Runner and a RestrictProvider. The constructor and create only store the
 * four providers; they are resolved in get, which builds a new interactor on every call through
 * newInstance.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.utils.RestrictProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class SearchSemanticInteractor_Factory implements Factory<SearchSemanticInteractor> {
  private final Provider<ContentRepository> repositoryProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * Provider of RestrictProvider; get resolves it last, matching the constructor's final
   * parameter.
   */
  private final Provider<RestrictProvider> restrictProvider;

  public SearchSemanticInteractor_Factory(Provider<ContentRepository> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<RestrictProvider> restrictProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.runnerProvider = runnerProvider;
    this.restrictProvider = restrictProvider;
  }

  /**
   * Each call resolves the providers in constructor order, so an interactor receives whatever
   * instances the providers return at that moment.
   */
  @Override
  public SearchSemanticInteractor get() {
    return newInstance(repositoryProvider.get(), prefetcherProvider.get(), runnerProvider.get(), restrictProvider.get());
  }

  public static SearchSemanticInteractor_Factory create(
      Provider<ContentRepository> repositoryProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<RestrictProvider> restrictProvider) {
    return new SearchSemanticInteractor_Factory(repositoryProvider, prefetcherProvider, runnerProvider, restrictProvider);
  }

  /**
   * Builds the interactor from already resolved dependencies.
   */
  public static SearchSemanticInteractor newInstance(ContentRepository repository,
      Prefetcher prefetcher, VersionInfoProvider.Runner runner, RestrictProvider restrictProvider) {
    return new SearchSemanticInteractor(repository, prefetcher, runner, restrictProvider);
  }
}
