/*
 * Dagger factory for GetCollectionInteractor. The constructor only stores its four providers, and
 * each get() resolves all of them and creates a new interactor. Because the interactor keeps
 * paging and page state, a new instance starts with no loaded pages unless the provider binding is
 * scoped elsewhere. The argument order in get() must match the interactor constructor's parameter
 * order.
 */
package ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.repository.GetCollectionRepository;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class GetCollectionInteractor_Factory implements Factory<GetCollectionInteractor> {
  private final Provider<UserController> userControllerProvider;
  private final Provider<StringResourceWrapper> stringsProvider;
  private final Provider<Prefetcher> prefetcherProvider;
  private final Provider<GetCollectionRepository> getCollectionRepositoryProvider;

  public GetCollectionInteractor_Factory(Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<GetCollectionRepository> getCollectionRepositoryProvider) {
    this.userControllerProvider = userControllerProvider;
    this.stringsProvider = stringsProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.getCollectionRepositoryProvider = getCollectionRepositoryProvider;
  }

  @Override
  public GetCollectionInteractor get() {
    // Resolves the providers on every call and passes them positionally: user controller, strings,
    // prefetcher, repository.
    return new GetCollectionInteractor(userControllerProvider.get(), stringsProvider.get(), prefetcherProvider.get(), getCollectionRepositoryProvider.get());
  }
}
