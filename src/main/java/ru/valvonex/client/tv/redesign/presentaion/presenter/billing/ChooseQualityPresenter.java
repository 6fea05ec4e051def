package ru.valvonex.client.tv.redesign.presentaion.presenter.billing;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.billing.ChooseQualityView;

/**
 * Declares the presenter contract for the quality-choice screen: start, back navigation, and
 * selection of an untyped quality item.
 */
public abstract class ChooseQualityPresenter extends BasePresenter<ChooseQualityView, Void> {
    public abstract void onStart();

    public abstract void onBackPressed();

    /**
     * The item is typed as Object, so implementations must check its type before use.
     */
    public abstract void onQualityClick(Object item);
}
