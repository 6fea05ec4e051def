/*
 * Enter handler built by Setup6. It requires a CertificatePayload and appends two bubbles to the
 * shared chatItems: an amount exceed error created with no data, and a methods choice created from
 * payload.paymentMethods.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor.CertificatePayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Появление сообщения о невозможности приминения сертификата и кнопками для перехода к привязке платежного метода.
 */
internal class ChatCertificateActivationScenarioSetup6Enter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {

    override operator fun invoke(
        event: ChatStateMachineRepository.Event,
        payload: Any?,
        isBookmark: Boolean,
    ) {
        // This is an unchecked cast. A null payload or any other type throws here before anything
        // is appended. After the cast, payload is smart cast, so paymentMethods can be read.
        payload as CertificatePayload

        chatItems.add(
            Payment.AMOUNT_EXCEED_ERROR_MESSAGE.create(resources, null)
        )

        // It is appended after the error message, so the choice comes right after it at the end of
        // the list.
        val item = Payment.PAYMENT_ERROR_METHODS_CHOICE.create(resources, payload.paymentMethods)
        chatItems.add(item)
    }
}
