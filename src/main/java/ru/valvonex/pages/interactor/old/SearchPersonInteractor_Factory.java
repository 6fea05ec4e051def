/*
 * Dagger factory for SearchPersonInteractor, which takes five dependencies: a ContentRepository, a
 * Prefetcher, an AppBuildConfiguration, a VersionInfoProvider.Runner and a RestrictProvider. Each
 * is held as a provider and resolved only inside get, which then builds a new interactor per call
 * through newInstance.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.utils.RestrictProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class SearchPersonInteractor_Factory implements Factory<SearchPersonInteractor> {
  private final Provider<ContentRepository> repositoryProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  private final Provider<AppBuildConfiguration> configurationProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * Holds a Provider of RestrictProvider; its get is called once for each interactor built.
   */
  private final Provider<RestrictProvider> restrictProvider;

  public SearchPersonInteractor_Factory(Provider<ContentRepository> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<AppBuildConfiguration> configurationProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<RestrictProvider> restrictProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.configurationProvider = configurationProvider;
    this.runnerProvider = runnerProvider;
    this.restrictProvider = restrictProvider;
  }

  /**
   * Providers are queried in the constructor's parameter order; any change to that order has to
   * match the SearchPersonInteractor constructor.
   */
  @Override
  public SearchPersonInteractor get() {
    return newInstance(repositoryProvider.get(), prefetcherProvider.get(), configurationProvider.get(), runnerProvider.get(), restrictProvider.get());
  }

  public static SearchPersonInteractor_Factory create(
      Provider<ContentRepository> repositoryProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<AppBuildConfiguration> configurationProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<RestrictProvider> restrictProvider) {
    return new SearchPersonInteractor_Factory(repositoryProvider, prefetcherProvider, configurationProvider, runnerProvider, restrictProvider);
  }

  /**
   * Direct construction from resolved dependencies, usable without any provider.
   */
  public static SearchPersonInteractor newInstance(ContentRepository repository,
      Prefetcher prefetcher, AppBuildConfiguration configuration, VersionInfoProvider.Runner runner,
      RestrictProvider restrictProvider) {
    return new SearchPersonInteractor(repository, prefetcher, configuration, runner, restrictProvider);
  }
}
