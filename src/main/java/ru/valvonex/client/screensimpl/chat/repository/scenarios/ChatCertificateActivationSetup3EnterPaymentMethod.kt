/*
 * Sets the change-method bubble's isEnabled from a Boolean payload passed by the card-linking
 * enter handler. It throws for anything else, including null.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.certificate.ChatCertificateChangePaymentMethodState

internal class ChatCertificateActivationSetup3EnterPaymentMethod(private val payload: Any?) :
    (ChatCertificateChangePaymentMethodState) -> Unit {

    override fun invoke(state: ChatCertificateChangePaymentMethodState) {
        state.isEnabled = payload as Boolean
    }
}
