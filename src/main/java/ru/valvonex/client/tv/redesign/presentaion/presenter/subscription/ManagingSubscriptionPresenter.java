/*
 * Abstract presenter for the subscription-management screen. After onStart, the view reports each
 * user action through its own method, from renewing or changing the card to disabling and closing
 * the success message; initialize takes Void.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.subscription;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.ManagingSubscriptionView;

public abstract class ManagingSubscriptionPresenter extends BasePresenter<ManagingSubscriptionView, Void> {

    public abstract void onStart();

    public abstract void longSubscriptionClicked(Object object);

    public abstract void renewClicked();

    public abstract void changeCardClicked();

    public abstract void bindCardClicked();

    public abstract void subscriptionInfoClicked();

    public abstract void disableClicked();

    public abstract void onDisableSuccessCloseClicked();

}
