package ru.valvonex.client.screensimpl.unsubscribetrimtrial.event

import ru.valvonex.processor.Value

class UnsubscribeTrimTrialNextButtonClickEvent {

    /**
     * Defaults to -1 when no id is set; forwarded unchanged to showSubscriptionManagement.
     */
    @JvmField
    @Value
    var subscriptionId = -1

}
