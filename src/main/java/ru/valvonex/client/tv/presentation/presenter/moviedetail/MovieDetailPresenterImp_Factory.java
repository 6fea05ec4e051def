/*
 * A Dagger factory that builds MovieDetailPresenterImp from nine injected providers, one for each
 * constructor dependency. The constructor only stores the providers and resolves none of them.
 * Each get() call asks every provider for a value and constructs a new presenter from them, so
 * whether instances are shared depends on how those providers are scoped.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.usecase.detail.GetFilmSerialContentUseCase;
import ru.valvonex.client.tv.domain.utils.NavigationUtils;
import ru.valvonex.client.tv.presentation.navigation.moviedetail.MovieDetailNavigator;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.groot.MovieDetailGroot;
import ru.valvonex.client.utils.Purchaser;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;

public final class MovieDetailPresenterImp_Factory implements Factory<MovieDetailPresenterImp> {
  /**
   * Held unresolved, so no dependency is created until get() is called.
   */
  private final Provider<VersionInfoProvider.Runner> runnerProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<MovieDetailGroot> movieDetailGrootProvider;
  private final Provider<MovieDetailNavigator> movieDetailNavigatorProvider;
  private final Provider<MovieDetailsRepository> movieDetailsRepositoryProvider;
  private final Provider<GetFilmSerialContentUseCase> getFilmSerialContentUseCaseProvider;
  private final Provider<Purchaser> purchaserProvider;
  private final Provider<NavigationUtils> navigationUtilsProvider;
  private final Provider<Context> contextProvider;

  public MovieDetailPresenterImp_Factory(
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MovieDetailGroot> movieDetailGrootProvider,
      Provider<MovieDetailNavigator> movieDetailNavigatorProvider,
      Provider<MovieDetailsRepository> movieDetailsRepositoryProvider,
      Provider<GetFilmSerialContentUseCase> getFilmSerialContentUseCaseProvider,
      Provider<Purchaser> purchaserProvider,
      Provider<NavigationUtils> navigationUtilsProvider,
      Provider<Context> contextProvider) {  
    this.runnerProvider = runnerProvider;
    this.userControllerProvider = userControllerProvider;
    this.movieDetailGrootProvider = movieDetailGrootProvider;
    this.movieDetailNavigatorProvider = movieDetailNavigatorProvider;
    this.movieDetailsRepositoryProvider = movieDetailsRepositoryProvider;
    this.getFilmSerialContentUseCaseProvider = getFilmSerialContentUseCaseProvider;
    this.purchaserProvider = purchaserProvider;
    this.navigationUtilsProvider = navigationUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MovieDetailPresenterImp get() {  
    // Arguments follow the presenter constructor's parameter order: runner, user controller,
    // mMovieDetailGroot, navigator, repository, use case, purchaser, navigation utils and context.
    // If that constructor's order changes, this call has to change with it.
    return new MovieDetailPresenterImp(
        runnerProvider.get(), userControllerProvider.get(), movieDetailGrootProvider.get(), movieDetailNavigatorProvider.get(), movieDetailsRepositoryProvider.get(), getFilmSerialContentUseCaseProvider.get(), purchaserProvider.get(), navigationUtilsProvider.get(), contextProvider.get());
  }
}
