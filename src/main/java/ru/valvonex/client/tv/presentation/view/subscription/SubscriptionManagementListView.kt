/*
 * Screen contract that receives the whole subscription list in one call, along with whether any
 * active subscription exists.
 */
package ru.valvonex.client.tv.presentation.view.subscription

import ru.valvonex.client.tv.presentation.view.base.BaseView
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState

interface SubscriptionManagementListView : BaseView {
    fun addSubscriptions(subscriptions: Array<SubscriptionsManagementSubscriptionState?>?, hasActiveSubscriptions: Boolean)
}
