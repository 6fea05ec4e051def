/*
 * View contract for the landing page; it receives the feature rows and whether a user is signed
 * in.
 */
package ru.valvonex.client.tv.presentation.presenter.page.landing;

import java.util.List;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;

public interface LandingView extends BaseView {
    void setData(List<LandingModel> landingItems,
                 boolean hasIviUser);
}
