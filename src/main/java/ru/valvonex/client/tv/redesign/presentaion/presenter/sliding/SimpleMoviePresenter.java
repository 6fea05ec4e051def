/*
 * Abstract presenter contract for the sliding movie card, bound to a SimpleMovieView with no
 * initialization data; it declares hooks for action clicks, start, page and section impressions,
 * and left and right scroll buttons.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.sliding;

import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.sliding.SimpleMovieView;

public abstract class SimpleMoviePresenter extends BasePresenter<SimpleMovieView, Void> {

    public abstract void onActionClicked(BaseAction action);

    public abstract void pageImpression();

    public abstract void sectionImpression();

    public abstract void onLeftButtonClick();

    public abstract void onRightButtonClick();

    public abstract void onStart();

}
