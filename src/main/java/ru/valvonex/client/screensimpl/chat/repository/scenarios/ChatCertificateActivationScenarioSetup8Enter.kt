/*
 * Enter handler built by Setup8. It requires a CertificatePayload and appends three items: the
 * bank card link message, an amount exceed error made from the existing bank card number, and a
 * methods choice made from the payment methods.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor.CertificatePayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateActivationItemProvider.CertificateActivation
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Появление сообщения о невозможности приминения сертификата и кнопками для перехода к привязке платежного метода.
 */
internal class ChatCertificateActivationScenarioSetup8Enter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?, Boolean) ->  Unit {

    override operator fun invoke(
        event: ChatStateMachineRepository.Event,
        payload: Any?,
        isBookmark: Boolean,
    ) {
        // A null payload or any other type throws here, so nothing is appended. After the cast,
        // existingBankCardNumber and paymentMethods can be read.
        payload as CertificatePayload

        chatItems.add(
            CertificateActivation.LINK_BANK_CARD_MESSAGE.create(resources, null)
        )

        // Setup6Enter passes null here, but this error message gets
        // payload.existingBankCardNumber.
        chatItems.add(
            Payment.AMOUNT_EXCEED_ERROR_MESSAGE.create(resources, payload.existingBankCardNumber)
        )

        // It is appended last, so the choice follows the error message at the end of the list.
        val item = Payment.PAYMENT_ERROR_METHODS_CHOICE.create(resources, payload.paymentMethods)
        chatItems.add(item)
    }
}
