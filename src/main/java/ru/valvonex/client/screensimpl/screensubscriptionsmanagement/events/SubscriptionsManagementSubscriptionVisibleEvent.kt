/*
 * Screen event holding a card's availability, title, and category and subscription positions; both
 * positions default to -1.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

class SubscriptionsManagementSubscriptionVisibleEvent : ScreenEvent() {
    @Value
    var available = false

    @Value
    var uiTitle: String? = null

    @Value
    var categoryIndex = -1

    @Value
    var subscriptionIndex = -1
}
