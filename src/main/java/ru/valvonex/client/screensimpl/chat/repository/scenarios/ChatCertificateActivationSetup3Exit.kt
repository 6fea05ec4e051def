/*
 * Cleans up the card-linking bubbles when the chat leaves that step, except for the two events
 * that keep the form. A one-method CertificatePayload makes it swap the full link message for a
 * snapped, collapsed copy. After that, it removes the input, web view, change-method and both
 * agreement bubbles.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateActivationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

// Окончание запроса реквизитов карты
internal class ChatCertificateActivationSetup3Exit(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?) {
        // A progress update, or picking the new card again, re-enters this state without rebuilding
        // the card form, so nothing is removed.
        if (event == ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE ||
            event == ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD) return

        // as? gives null for a null payload or one of another type. The collapse step is then
        // skipped, but the removals below still run.
        val certificatePayload = payload as? ChatCertificateActivationInteractor.CertificatePayload

        // This matches the enter handler, which adds LINK_BANK_CARD_MESSAGE only when
        // paymentMethodCount is 1. With 2 or more methods, no collapsed copy is added.
        if (certificatePayload?.paymentMethodCount == 1) {
            chatItems.removeBubbles(
                ChatCertificateActivationItemProvider.CertificateActivation.LINK_BANK_CARD_MESSAGE
            )
            // The collapsed copy is appended at the end of the list with isSnapped set, so a
            // summary of the step stays after the form is removed.
            chatItems +=
                ChatCertificateActivationItemProvider.CertificateActivation.LINK_BANK_CARD_MESSAGE_COLLAPSED.create(
                    resources, null
                ).apply { isSnapped = true }
        }

        chatItems.removeBubbles(ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE)
        chatItems.removeBubbles(ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW)
        // The enter handler adds this only when there are 2 or more methods.
        chatItems.removeBubbles(ChatCertificateActivationItemProvider.CertificateActivation.CHANGE_PAYMENT_METHOD_MESSAGE)

        // Both agreement variants are removed because the enter handler appended one or the other
        // by activation type. This handler does not read that type.
        chatItems.removeBubbles(
            ChatCertificateActivationItemProvider.CertificateActivation.LINK_BANK_CARD_SECRET_ACTIVATION_AGREEMENTS_MESSAGE,
            ChatCertificateActivationItemProvider.CertificateActivation.LINK_BANK_CARD_CERTIFICATE_AGREEMENTS_MESSAGE
        )
    }
}
