package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor.CertificatePayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatCertificateActivationOnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (Event?, Any?, Boolean) -> Unit {

    /**
     * Adds the payment error bubble before the method choice, so the choice appears below it. Only
     * the payload's paymentMethods is read (the state machine hands it as Any?); the event and the
     * flag are ignored.
     */
    override fun invoke(p1: Event?, payload: Any?, p3: Boolean) {
        with(chatItems) {
            // Добавляем сообщение об ошибке оплаты.
            add(
                PAYMENT_ERROR_MESSAGE.create(
                    resources,
                    null
                )
            )
            // Сразу добавляем блок выбора методов оплаты.
            add(
                PAYMENT_METHODS_CHOICE.create(
                    resources,
                    (payload as CertificatePayload).paymentMethods
                )
            )
        }
    }
}
