/*
 * Abstract presenter contract for the collection bundle screen, bound to BundlesView with no init
 * parameters, covering screen start, SD and HD purchase clicks, item clicks and analytics
 * reporting.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.bundles;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.BundlesView;

public abstract class BundlesPresenter extends BasePresenter<BundlesView, Void> {

    public abstract void onStart();

    public abstract void onSdButtonClicked(String uiTitle);

    public abstract void onHdButtonClicked(String uiTitle);

    public abstract void onItemClick(Object item);

    public abstract void rocketAction(RocketViewEvent event);

    public abstract void rocketImpression(String uiId, String uiTitle);
}
