/*
 * Holds the content a movie screen is built for and exposes the concrete presenter under its
 * interface type. The factories read mContent and call the static method.
 */
package ru.valvonex.client.tv.di.sliding;

import ru.valvonex.client.tv.redesign.presentaion.presenter.sliding.SimpleMoviePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.sliding.SimpleMoviePresenterImpl;
import ru.valvonex.models.content.IContent;

public class SimpleMovieModule {
    final IContent mContent;

    public SimpleMovieModule(IContent mContent) {
        this.mContent = mContent;
    }

    public static SimpleMoviePresenter provideSimpleMoviePresenter(final SimpleMoviePresenterImpl moviePresenter) {
        return moviePresenter;
    }
}
