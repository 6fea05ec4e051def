/*
 * Screen event carrying a tapped card's active and available flags, its title, and its category
 * and subscription positions, which default to -1.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

class SubscriptionsManagementSubscriptionClickEvent : ScreenEvent() {
    @Value
    var isActiveSubscription: Boolean = false

    @Value
    var isAvailable: Boolean = false

    @Value
    var uiTitle: String? = null

    @Value
    var categoryIndex: Int = -1

    @Value
    var subscriptionIndex: Int = -1
}
