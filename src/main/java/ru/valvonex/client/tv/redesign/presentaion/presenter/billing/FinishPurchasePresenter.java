/*
 * Declares what a finish-purchase presenter handles beyond BasePresenter, with a
 * FinishPurchaseView and no init data: a start hook, two button clicks, and back presses that
 * return a boolean.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.billing.FinishPurchaseView;

public abstract class FinishPurchasePresenter extends BasePresenter<FinishPurchaseView, Void> {

    public abstract void onStartInner();

    public abstract void onMainButtonClick();

    public abstract void onSecondButtonClick();

    public abstract boolean handleBackPressed();
}
