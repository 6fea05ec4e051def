/*
 * Declares the card billing presenter contract, adding an onStart hook to the base presenter.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.billing.CardBillingView;

public abstract class CardBillingPresenter extends BasePresenter<CardBillingView, Void> {

    public abstract void onStart();
}
