/*
 * Presenter contract for drawer screens: whether to show the subscribe button, plus a listener for
 * subscription changes.
 */
package ru.valvonex.client.material.presenter;

import ru.valvonex.client.material.listeners.SubscriptionEventListener;

public interface DrawerLayoutActivityPresenter extends FragmentWithActionBarPresenter {

    boolean needShowSubscribeButton();

    void setSubscriptionEventListener(SubscriptionEventListener listener);
}
