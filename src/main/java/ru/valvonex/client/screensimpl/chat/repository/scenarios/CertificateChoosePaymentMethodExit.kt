/*
 * Serves as the exit hook paired with CertificateChoosePaymentMethodEnter. It turns the card-link
 * message into a snapped, collapsed bubble and removes the payment-method choice from the shared
 * chat list.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateActivationItemProvider.CertificateActivation
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class CertificateChoosePaymentMethodExit(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : Function2<ChatStateMachineRepository.Event, Any?, Unit> {
    /**
     * Event and payload are unused, so every exit from these states edits the list the same way.
     */
    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?) {
        removeBubbles(chatItems, CertificateActivation.LINK_BANK_CARD_MESSAGE)
        // Appended after the removal, so the collapsed copy takes the full message's place at the
        // end of the list. The next enter hook removes it again.
        chatItems.add(
            CertificateActivation.LINK_BANK_CARD_MESSAGE_COLLAPSED
                .create(resources, null)
                .apply { isSnapped = true }
        )
        removeBubbles(chatItems, PAYMENT_METHODS_CHOICE)
    }
}
