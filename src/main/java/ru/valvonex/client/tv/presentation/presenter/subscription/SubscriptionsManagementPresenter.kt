/*
 * Declares the presenter contract for the subscriptions management list, tied to
 * SubscriptionManagementListView with no init data: start, item clicks, and clicks with a position
 * for reporting.
 */
package ru.valvonex.client.tv.presentation.presenter.subscription

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.subscription.SubscriptionManagementListView

abstract class SubscriptionsManagementPresenter : BasePresenter<SubscriptionManagementListView, Void?>() {
    public abstract fun onItemClicked(item: Any?)
    public abstract fun onStart()
    public abstract fun rocketItemClicked(position: Int, item: Any?)
}
