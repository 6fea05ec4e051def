/*
 * A screen event that carries the subscription id used to open subscription management.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimtrial.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

class UnsubscribeTrimTrialNextButtonClickEvent : ScreenEvent() {

    @JvmField
    @Value
    var subscriptionId = -1

}
