/*
 * Exit handler built by Setup8. In two removeBubbles calls, it asks for every item kind
 * Setup8Enter appends to be removed from the shared chatItems. The bank card link message goes
 * first, then the amount exceed error together with the methods choice.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateActivationItemProvider.CertificateActivation
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Появление сообщения о невозможности приминения сертификата и кнопками для перехода к привязке платежного метода.
 */
internal class ChatCertificateActivationScenarioSetup8Exit(
    private val chatItems: ArrayList<ChatItemState>,
) : (ChatStateMachineRepository.Event, Any?) -> Unit {

    override operator fun invoke(
        event: ChatStateMachineRepository.Event,
        payload: Any?,
    ) {
        val skipSubscriptionBubbles =
            arrayOf(CertificateActivation.LINK_BANK_CARD_MESSAGE)
        chatItems.removeBubbles(skipSubscriptionBubbles)

        // These are the same two payment bubble kinds that Setup6Exit removes.
        val oldExistingBankCardBubbles =
            arrayOf(
                Payment.AMOUNT_EXCEED_ERROR_MESSAGE,
                Payment.PAYMENT_ERROR_METHODS_CHOICE
            )
        chatItems.removeBubbles(oldExistingBankCardBubbles)
    }
}
