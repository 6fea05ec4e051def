/*
 * Screen event carrying subscriptionId, which defaults to 0 and is marked @Value.
 */
package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

class AboutSubscriptionClickEvent : ScreenEvent() {
    @Value
    @JvmField
    var subscriptionId: Int = 0
}
