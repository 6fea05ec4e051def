/*
 * Declares the presenter contract for the payment-choice screen: start, back navigation, and a
 * click on an untyped list item.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.billing.ChoosePaymentView;

public abstract class ChoosePaymentPresenter extends BasePresenter<ChoosePaymentView, Void> {

    public abstract void onStart();

    public abstract void onBackPressed();

    /**
     * The item is typed as Object, so implementations must check what they received.
     */
    public abstract void onItemClick(Object item);

}
