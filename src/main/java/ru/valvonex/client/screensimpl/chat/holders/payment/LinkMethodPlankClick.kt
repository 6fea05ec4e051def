/*
 * Bank sublist toggle that flips the expanded flag its caller owns on each click. It then fires
 * ShowSbpBanksClickEvent with the plank index, whether the click opens or closes the sublist.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import androidx.compose.runtime.MutableState
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class LinkMethodPlankClick(
    private val holder: ChatChoosePaymentMethodHolder,
    private val index: Int,
    private val isSublistExpanded: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        isSublistExpanded.value = !isSublistExpanded.value
        holder.bus.fireEvent(ChatEvents.ShowSbpBanksClickEvent(index))
    }
}
