/*
 * Declares what the presenter component exposes: the movie detail and connection-lost presenters
 * plus string, drawable and time sources. DaggerPresenterComponentNew implements it, and
 * DaggerViewComponent reads from it during injection.
 */
package ru.valvonex.client.tv.di.global.component;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.tv.presentation.presenter.wiget.ConnectionLostPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.MovieDetailPresenter;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Provides presenters and shared resource wrappers, depends on the main Component.
 */
public interface PresenterComponentNew {

    MovieDetailPresenter movieDetailPresenter();

    ConnectionLostPresenter connectionLostPresenter();

    StringResourceWrapper strings();

    DrawableResourceWrapper drawables();

    TimeProvider time();
}
