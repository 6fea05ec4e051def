/*
 * Serves as the enter hook for the choose-payment-method states. It clears old card-link bubbles
 * from the shared chat list, then appends the card-link message and a payment-method choice built
 * from the payload.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor.CertificatePayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateActivationItemProvider.CertificateActivation
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Holds the chat list it edits in place, so its changes show up in the same list that the other
 * state hooks use.
 */
internal class CertificateChoosePaymentMethodEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : Function3<ChatStateMachineRepository.Event, Any?, Boolean, Unit> {
    /**
     * The reentry flag is ignored. Removing before adding keeps a repeated entry from stacking the
     * card-link message.
     */
    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?, reentry: Boolean) {
        val resetCertificateInput = CertificateActivation.LINK_BANK_CARD_MESSAGE
        removeBubbles(chatItems, resetCertificateInput)
        // Also drops the collapsed copy that the exit hook leaves behind.
        removeBubbles(chatItems, CertificateActivation.LINK_BANK_CARD_MESSAGE_COLLAPSED)
        // Throws if the payload is null or is not a CertificatePayload.
        val certificatePayload = payload as CertificatePayload
        chatItems.add(
            resetCertificateInput.create(resources, null))
        chatItems.add(
            PAYMENT_METHODS_CHOICE
                .create(resources, certificatePayload.paymentMethods)
        )
    }
}
