/*
 * Tears down the payment-processing step on every exit, whatever the event. A one-method
 * CertificatePayload makes it swap the full link message for a snapped, collapsed copy. It then
 * removes the processing and change-method bubbles that the enter handler appended.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateActivationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatCertificateActivationSetup4Exit(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?) {
        // as? gives null for a missing payload or one of another type. That skips the collapse
        // step but not the removals below.
        val certificatePayload = payload as? ChatCertificateActivationInteractor.CertificatePayload

        // Same condition as the enter handler's, which adds LINK_BANK_CARD_MESSAGE only when
        // paymentMethodCount is 1.
        if (certificatePayload?.paymentMethodCount == 1) {
            chatItems.removeBubbles(
                ChatCertificateActivationItemProvider.CertificateActivation.LINK_BANK_CARD_MESSAGE
            )
            // The collapsed copy goes to the end of the list, with isSnapped set.
            chatItems +=
                ChatCertificateActivationItemProvider.CertificateActivation.LINK_BANK_CARD_MESSAGE_COLLAPSED.create(
                    resources, null
                ).apply { isSnapped = true }
        }

        chatItems.removeBubbles(ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE)
        // The enter handler adds this bubble only when there are 2 or more methods.
        chatItems.removeBubbles(ChatCertificateActivationItemProvider.CertificateActivation.CHANGE_PAYMENT_METHOD_MESSAGE)
    }
}
