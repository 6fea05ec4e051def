package ru.valvonex.client.player.endscreen.paywall

import ru.valvonex.client.arch.event.ScreenEvent

object PlayerPaywallScreenEvents {

    /**
     * Event to show paywall
     *
     * @property subscriptionId identifier of subscription for showing
     * @property buttonText text of the subscribe button
     */
    data class ShowPaywallEvent(
        val subscriptionId: Int?,
        val buttonText: String?
    ) : ScreenEvent()
    
    /**
     * Carries no data, so a single shared instance serves every click.
     */
    object SubscribeClickEvent : ScreenEvent()
}
