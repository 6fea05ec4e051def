/*
 * Landing presenter for a row-based LandingView that also receives row selection events.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.landing;

import ru.valvonex.client.tv.redesign.presentaion.view.landing.LandingView;

public abstract class LandingPresenter extends LandingBasePresenter<LandingView> {
    public abstract void onItemSelected(Object selectedItem, int position);
}
