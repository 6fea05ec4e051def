/*
 * Binds the movie-detail presenter interface to its implementation, so a request for
 * MovieDetailPresenter receives the injected MovieDetailPresenterImpl, held once per
 * presenter-scoped component.
 */
package ru.valvonex.client.tv.di.detail;

import dagger.Module;
import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailPresenter;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailPresenterImpl;

@Module
public class MovieDetailModule {

    @Provides
    @PresenterScope
    public MovieDetailPresenter provideMovieDetailPresenter(MovieDetailPresenterImpl presenter) {
        return presenter;
    }
}
