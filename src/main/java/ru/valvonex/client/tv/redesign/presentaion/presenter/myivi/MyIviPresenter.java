/*
 * Abstract presenter contract for the My page, bound to MainPageView with no parameter type;
 * subclasses handle start, item selection by position, item clicks and rocket events.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.myivi;

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.MainPageView;

/**
 * @see {@link BasePresenter}
 */

public abstract class MyIviPresenter extends BasePresenter<MainPageView, Void> {
    public abstract void onStart();

    public abstract void onItemSelected(final int position);

    public abstract void onItemClicked(final Object content);

    public abstract void rocketAction(final RocketViewEvent event);
}
