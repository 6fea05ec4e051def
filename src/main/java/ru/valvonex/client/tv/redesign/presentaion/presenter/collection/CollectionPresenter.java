/*
 * Declares what a presenter for a CollectionView must handle: starting the screen, loading the
 * first page and further pages, reporting item impressions or clicks to analytics, and reacting to
 * a clicked item.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.collection;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.CollectionView;

public abstract class CollectionPresenter extends BasePresenter<CollectionView, Void> {

    public abstract void onStart();

    public abstract void loadFirst();

    public abstract void loadMore();

    public abstract void rocketAction(int position, List<Object> thumbs, int shelfId, Object clicked, boolean clicking);

    public abstract void onClick(Object clicked);
}
