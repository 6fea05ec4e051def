/*
 * Abstract presenter contract for the search results screen, bound to SearchResultsView with Void
 * as its initialization data, so callers pass null. The view forwards lifecycle, tab, item and
 * analytics events through these abstract callbacks.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.search;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.search.SearchResultsView;

/**
 * Presenter for searchs results screen
 */
public abstract class SearchResultsPresenter extends BasePresenter<SearchResultsView, Void> {

    public abstract void onStart();

    public abstract void onTabClick(int position);

    public abstract void onItemClick(Object item);

    /**
     * Receives both the selected index and the list size so an implementation can decide when to
     * request the next page.
     */
    public abstract void onItemSelected(int position, int total);

    public abstract void onRocketAction(RocketViewEvent event);
}
