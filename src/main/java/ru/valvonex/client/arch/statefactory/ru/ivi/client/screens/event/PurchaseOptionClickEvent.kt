package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.binding.PurchaseOptionState

/**
 * purchaseOptionState defaults to null, so handlers must cope with no option.
 */
class PurchaseOptionClickEvent(val purchaseOptionState: PurchaseOptionState? = null) : ScreenEvent() {

    /**
     * Set once the chat has dealt with the notifications offer for this click (a content payment
     * with notifications already allowed), so it is not handled again; false until then.
     */
    var isEnabledVisualNotification: Boolean = false

    /** The clicked option's id, as its state holds it; 0 without a state. */
    val id: Int
        get() = purchaseOptionState?.id ?: 0

    /** The click's id for analytics; no screen sets one yet, so it stays null. */
    var trackingUid: String? = null
}
