/*
 * Show-more click that marks the holder's list as expanded before it fires
 * ShowMorePaymentMethodsClickEvent.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ExistingMethodsShowMoreClick(
    private val holder: ChatChoosePaymentMethodHolder
): () -> Unit {
    override fun invoke() {
        holder.isListExpanded = true
        holder.bus.fireEvent(ChatEvents.ShowMorePaymentMethodsClickEvent())
    }
}
