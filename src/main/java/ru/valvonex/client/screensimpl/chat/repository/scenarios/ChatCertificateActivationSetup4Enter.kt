/*
 * Shows the payment-processing step. It clears every payment bubble, then appends the
 * single-method link message, the processing message, and the change-method bubble when there is
 * more than one method. It does not read event or isEntered, so each entry rebuilds these items.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateActivationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatCertificateActivationSetup4Enter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?, Any?) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?, isEntered: Any?) {
        // Throws when the payload is null or of another type. Every event that enters this state
        // must carry a CertificatePayload.
        payload as ChatCertificateActivationInteractor.CertificatePayload

        // PAYMENT_PROCESSING_MESSAGE is itself a Payment entry, so an earlier copy is removed here
        // before the new one is appended.
        ChatPaymentItemProvider.Payment.entries.forEach { payment ->
            chatItems.removeBubbles(payment)
        }

        // With 1 method, LINK_BANK_CARD_MESSAGE sits above the processing message. With 2 or more,
        // CHANGE_PAYMENT_METHOD_MESSAGE sits below it. With 0, only the processing message is
        // added.
        if (payload.paymentMethodCount == 1) {
            chatItems +=
                ChatCertificateActivationItemProvider.CertificateActivation.LINK_BANK_CARD_MESSAGE.create(
                    resources, null
                )
        }

        chatItems += ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE.create(resources, null)

        if (payload.paymentMethodCount > 1) {
            chatItems +=
                ChatCertificateActivationItemProvider.CertificateActivation.CHANGE_PAYMENT_METHOD_MESSAGE.create(
                    resources, null
                )
        }
    }
}
