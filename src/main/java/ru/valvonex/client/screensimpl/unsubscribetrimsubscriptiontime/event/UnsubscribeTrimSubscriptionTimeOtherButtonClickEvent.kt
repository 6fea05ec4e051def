/*
 * Screen event for the other button, carrying a subscription id that stays -1 unless assigned.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

class UnsubscribeTrimSubscriptionTimeOtherButtonClickEvent : ScreenEvent() {
    @Value
    var subscriptionId = -1
}
