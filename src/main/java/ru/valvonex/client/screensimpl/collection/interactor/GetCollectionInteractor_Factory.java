/*
 * Dagger factory for GetCollectionInteractor. It keeps providers for the repository, user
 * controller, prefetcher and string wrapper, resolves them in get() and passes the values to the
 * interactor constructor through newInstance.
 */
package ru.valvonex.client.screensimpl.collection.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screensimpl.collection.repository.CollectionRepository;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class GetCollectionInteractor_Factory implements Factory<GetCollectionInteractor> {
  /**
   * Providers are held unresolved until get() is called.
   */
  private final Provider<CollectionRepository> repositoryProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public GetCollectionInteractor_Factory(Provider<CollectionRepository> repositoryProvider,
      Provider<UserController> userControllerProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public GetCollectionInteractor get() {
    // Resolves all four providers on each call and constructs a new interactor from their values.
    return newInstance(repositoryProvider.get(), userControllerProvider.get(), prefetcherProvider.get(), stringResourceWrapperProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same four providers.
   */
  public static GetCollectionInteractor_Factory create(
      Provider<CollectionRepository> repositoryProvider,
      Provider<UserController> userControllerProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    return new GetCollectionInteractor_Factory(repositoryProvider, userControllerProvider, prefetcherProvider, stringResourceWrapperProvider);
  }

  /**
   * Builds the interactor from values that are already resolved, without going through providers.
   */
  public static GetCollectionInteractor newInstance(CollectionRepository repository,
      UserController userController, Prefetcher prefetcher,
      StringResourceWrapper stringResourceWrapper) {
    return new GetCollectionInteractor(repository, userController, prefetcher, stringResourceWrapper);
  }
}
