/*
 * An Rx Function that picks the chat step for an amount-exceeded certificate from the product
 * options it receives. With several link methods it asks the user to choose one, otherwise it goes
 * straight to linking a bank card.
 */
package ru.valvonex.client.screensimpl.chat.interactor.certificate

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.billing.ProductOptions

internal class ChatCertificateActivationInteractorHandleAmountExceed(
    private val interactor: ChatCertificateActivationInteractor,
    private val templatePayload: Any,
) : Function<Any, Any> {
    /**
     * t must be ProductOptions, otherwise the cast throws.
     */
    override fun apply(t: Any): Any {
        val paymentMethods = interactor.paymentMethodsInteractor.getLinkPaymentMethods(
            productOptions = t as ProductOptions,
        )
        // Two or more methods lead to AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, and one or none to
        // AMOUNT_EXCEED_LINK_BANK_CARD.
        return if (paymentMethods.size > 1) {
            interactor.chatRepository.request(
                parameters = ChatStateMachineRepository.Parameters(
                    event = ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                    payload = ChatCertificateActivationInteractor.CertificatePayload(
                        certificate = interactor.getCertificate(),
                        webView = templatePayload,
                        paymentMethods = paymentMethods,
                    )
                )
            )
        } else {
            // Here templatePayload is sent as the payload itself, not wrapped in
            // CertificatePayload.
            interactor.chatRepository.request(
                parameters = ChatStateMachineRepository.Parameters(
                    event = ChatStateMachineRepository.Event.AMOUNT_EXCEED_LINK_BANK_CARD,
                    payload = templatePayload
                )
            )
        }
    }
}
