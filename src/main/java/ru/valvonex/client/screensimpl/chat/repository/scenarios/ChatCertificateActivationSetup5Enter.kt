/*
 * Builds the same payment-processing bubbles as the payment-progress enter handler. It clears all
 * payment bubbles, then appends the single-method link message, the processing message and the
 * multi-method change bubble according to paymentMethodCount. It does not read event or isEntered,
 * so repeated entries rebuild the items.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateActivationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatCertificateActivationSetup5Enter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?, Any?) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?, isEntered: Any?) {
        // Throws when the payload is null or not a CertificatePayload.
        payload as ChatCertificateActivationInteractor.CertificatePayload

        // Clears every Payment entry, including an earlier processing message, so only one remains
        // after the append below.
        ChatPaymentItemProvider.Payment.entries.forEach { payment ->
            chatItems.removeBubbles(payment)
        }

        // Example: for paymentMethodCount 1 the list ends with the link message and then the
        // processing message. For 3 it ends with the processing message and then the change-method
        // bubble.
        if (payload.paymentMethodCount == 1) {
            chatItems +=
                ChatCertificateActivationItemProvider.CertificateActivation.LINK_BANK_CARD_MESSAGE.create(
                    resources, null
                )
        }

        // Appended on every call, between the two optional bubbles.
        chatItems += ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE.create(resources, null)

        if (payload.paymentMethodCount > 1) {
            chatItems +=
                ChatCertificateActivationItemProvider.CertificateActivation.CHANGE_PAYMENT_METHOD_MESSAGE.create(
                    resources, null
                )
        }
    }
}
