/*
 * Wraps MovieDetailModule's presenter binding as a Factory: get() asks the implementation provider
 * for a MovieDetailPresenterImpl, passes it through the module method and returns it as the
 * interface. The static provideMovieDetailPresenter lets a component run the same binding without
 * building a factory instance.
 */
package ru.valvonex.client.tv.di.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailPresenter;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MovieDetailModule_ProvideMovieDetailPresenterFactory implements Factory<MovieDetailPresenter> {
  private final MovieDetailModule module;

  private final Provider<MovieDetailPresenterImpl> detailPresenterProvider;

  public MovieDetailModule_ProvideMovieDetailPresenterFactory(MovieDetailModule module,
      Provider<MovieDetailPresenterImpl> detailPresenterProvider) {
    this.module = module;
    this.detailPresenterProvider = detailPresenterProvider;
  }

  @Override
  public MovieDetailPresenter get() {
    // This factory keeps no instance itself; whether repeated get() calls share one presenter
    // depends on the provider passed in and on the component wrapping this factory.
    return provideMovieDetailPresenter(module, detailPresenterProvider.get());
  }

  public static MovieDetailModule_ProvideMovieDetailPresenterFactory create(MovieDetailModule module,
      Provider<MovieDetailPresenterImpl> detailPresenterProvider) {
    return new MovieDetailModule_ProvideMovieDetailPresenterFactory(module, detailPresenterProvider);
  }

  public static MovieDetailPresenter provideMovieDetailPresenter(MovieDetailModule instance,
      MovieDetailPresenterImpl detailPresenterProvider) {
    // The module method must not return null; checkNotNullFromProvides throws NullPointerException
    // naming the @Provides method if it does.
    return Preconditions.checkNotNullFromProvides(instance.provideMovieDetailPresenter(detailPresenterProvider));
  }
}
