package ru.valvonex.client.tv.redesign.presentaion.presenter.catalog;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.CatalogPageView;

/**
 * Catalog page contract: CatalogFragment forwards its start, tab clicks, item clicks and
 * selections and its analytics events here.
 */
public abstract class CatalogPagePresenter extends BasePresenter<CatalogPageView, Object> {

    public abstract void onStart();

    public abstract void onTabClick(int position);

    public abstract void onItemClicked(Object item);

    public abstract void onItemSelected(int rowId, int position, int rowSize);

    public abstract void rocketAction(RocketViewEvent viewEvent);
}
