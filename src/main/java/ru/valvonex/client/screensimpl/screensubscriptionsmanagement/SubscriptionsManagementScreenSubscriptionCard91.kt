/*
 * Click handler for a subscription card. When invoked, it builds a click event from the card's
 * current state and position and sends it through the screen's fireEvent.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import kotlin.jvm.internal.Lambda
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.events.SubscriptionsManagementSubscriptionClickEvent
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState

private class SubscriptionsManagementScreenSubscriptionCard91(
    private val screen: SubscriptionsManagementScreen,
    private val subscription: SubscriptionsManagementSubscriptionState,
    private val categoryIndex: Int,
    private val subscriptionIndex: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(SubscriptionsManagementSubscriptionClickEvent().apply {
            isActiveSubscription = subscription.isActiveSubscription
            isAvailable = subscription.isAvailable
            uiTitle = subscription.title
            // The qualified this is needed here. Inside apply, the bare names resolve to the
            // event's own properties, so they would be assigned to themselves and stay at -1.
            categoryIndex = this@SubscriptionsManagementScreenSubscriptionCard91.categoryIndex
            subscriptionIndex = this@SubscriptionsManagementScreenSubscriptionCard91.subscriptionIndex
        })
    }
}
