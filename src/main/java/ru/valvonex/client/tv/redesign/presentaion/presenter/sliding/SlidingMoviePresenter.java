/*
 * Abstract presenter for SlidingMovieView: onStart requests the first batch, loadMore asks for
 * more, and initialize takes Void, so it gets no arguments.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.sliding;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.sliding.SlidingMovieView;

public abstract class SlidingMoviePresenter extends BasePresenter<SlidingMovieView, Void> {

    public abstract void onStart();

    public abstract void loadMore();

}
