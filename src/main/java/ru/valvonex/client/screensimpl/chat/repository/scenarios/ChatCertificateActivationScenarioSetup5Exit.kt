/*
 * Exit handler built by Setup5. It edits the shared chatItems list in place. First it may swap the
 * bank card link message for its collapsed form. Then it drops the payment processing and change
 * payment method bubbles.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor.CertificatePayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateActivationItemProvider.CertificateActivation
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Убирает сообщения после выхода из состояния; при единственном способе оплаты
 * сообщение о привязке карты сворачивается.
 */
internal class ChatCertificateActivationScenarioSetup5Exit(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?) -> Unit {

    override operator fun invoke(
        event: ChatStateMachineRepository.Event,
        payload: Any?,
    ) {
        (payload as? CertificatePayload)?.let {
            // Only a count of exactly one triggers the swap. With 0 or 2 methods, the full
            // LINK_BANK_CARD_MESSAGE is left as it is.
            if (it.paymentMethodCount == 1) {
                chatItems.removeBubbles(
                    arrayOf(CertificateActivation.LINK_BANK_CARD_MESSAGE)
                )
                // The collapsed item is marked isSnapped before it is added. It is appended at the
                // end of the list, not put at the removed message's position.
                chatItems.add(
                    CertificateActivation.LINK_BANK_CARD_MESSAGE_COLLAPSED.create(
                        resources,
                        null
                    ).apply { isSnapped = true }
                )
            }
        }
        // This removal and the next one run on every exit, whatever the payload was.
        chatItems.removeBubbles(*arrayOf(Payment.PAYMENT_PROCESSING_MESSAGE))
        chatItems.removeBubbles(*arrayOf(CertificateActivation.CHANGE_PAYMENT_METHOD_MESSAGE))
    }
}
