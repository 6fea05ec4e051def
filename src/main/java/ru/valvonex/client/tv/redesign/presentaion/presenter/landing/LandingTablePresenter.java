/*
 * Landing presenter for a table-style view, with a single action button callback.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.landing;

import ru.valvonex.client.tv.redesign.presentaion.view.landing.LandingTableView;

public abstract class LandingTablePresenter extends LandingBasePresenter<LandingTableView> {
    public abstract void onActionButtonClick();
}
