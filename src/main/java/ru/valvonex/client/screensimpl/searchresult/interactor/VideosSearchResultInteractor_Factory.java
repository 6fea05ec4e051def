/*
 * Builds a VideosSearchResultInteractor from four dependencies taken from their providers. Every
 * get call fetches them again and returns a new interactor with its own empty page cache. Whether
 * a cache is shared therefore depends on how callers hold the returned instance. The providers are
 * passed in the same order as the interactor's constructor arguments.
 */
package ru.valvonex.client.screensimpl.searchresult.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screensimpl.search.repository.ContentSearchRepository;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class VideosSearchResultInteractor_Factory implements Factory<VideosSearchResultInteractor> {
  private final Provider<ContentSearchRepository> contentSearchRepositoryProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public VideosSearchResultInteractor_Factory(Provider<ContentSearchRepository> contentSearchRepositoryProvider, Provider<UserController> userControllerProvider, Provider<Prefetcher> prefetcherProvider, Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.contentSearchRepositoryProvider = contentSearchRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public VideosSearchResultInteractor get() {
    return new VideosSearchResultInteractor(contentSearchRepositoryProvider.get(), userControllerProvider.get(), prefetcherProvider.get(), stringResourceWrapperProvider.get());
  }
}
