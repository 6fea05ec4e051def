/*
 * Dagger Factory for GetGenresCatalogInteractor: it holds one Provider per constructor dependency.
 * On each get() it pulls a value from every provider and passes them to newInstance. The factory
 * keeps no instance of its own, so each get() builds a new interactor. create and newInstance let
 * callers build the factory, or the interactor, directly.
 */
package ru.valvonex.client.screensimpl.genres.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screensimpl.genres.repository.GenresCatalogRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class GetGenresCatalogInteractor_Factory implements Factory<GetGenresCatalogInteractor> {
  private final Provider<GenresCatalogRepository> genresCatalogRepositoryProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  /**
   * Provider of the Runner, which goes last to match the interactor constructor's parameter order.
   */
  private final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public GetGenresCatalogInteractor_Factory(
      Provider<GenresCatalogRepository> genresCatalogRepositoryProvider,
      Provider<UserController> userControllerProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.genresCatalogRepositoryProvider = genresCatalogRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public final GetGenresCatalogInteractor get() {
    // Arguments must follow the constructor order: repository, user controller, prefetcher, string
    // wrapper, version runner.
    return newInstance(genresCatalogRepositoryProvider.get(), userControllerProvider.get(), prefetcherProvider.get(), stringResourceWrapperProvider.get(), versionInfoProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with the same five providers.
   */
  public static GetGenresCatalogInteractor_Factory create(
      Provider<GenresCatalogRepository> genresCatalogRepositoryProvider,
      Provider<UserController> userControllerProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    return new GetGenresCatalogInteractor_Factory(genresCatalogRepositoryProvider, userControllerProvider, prefetcherProvider, stringResourceWrapperProvider, versionInfoProvider);
  }

  /**
   * Builds the interactor from ready values, without going through the providers.
   */
  public static GetGenresCatalogInteractor newInstance(
      GenresCatalogRepository genresCatalogRepository, UserController userController,
      Prefetcher prefetcher, StringResourceWrapper stringResourceWrapper,
      VersionInfoProvider.Runner versionInfoProvider) {
    return new GetGenresCatalogInteractor(genresCatalogRepository, userController, prefetcher, stringResourceWrapper, versionInfoProvider);
  }
}
