/*
 * Declares the contract for the preset catalogue presenter, which is bound to a SearchPresetsView:
 * tab and item clicks, the start callback, item selection for paging, and Rocket view events for
 * analytics.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.search;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.search.SearchPresetsView;

public abstract class SearchPresetsPresenter extends BasePresenter<SearchPresetsView, Void> {

    public abstract void onTabClick(int position);

    public abstract void onItemClick(Object item);

    public abstract void onStart();

    public abstract void onItemSelected(int position, int adapterSize);

    public abstract void onRocketAction(RocketViewEvent magnetScrollEvent);
}
