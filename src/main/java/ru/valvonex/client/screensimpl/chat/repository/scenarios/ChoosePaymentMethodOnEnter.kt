package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider.PaymentContent
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Выбор ПС
 * Сценарий добавляет два чат бабла:
 * 1. чат бабл сообщения процесс оплаты
 * 2. кнопки способов оплаты (способы из payload)
 */
internal class ChoosePaymentMethodOnEnter(private val chatItems: ArrayList<ChatItemState>,
                                          private val resources: ResourcesWrapper)
    : (ChatStateMachineRepository.Event?, ChatSetupPaymentContentInteractor.PaymentPayload?, Boolean) -> Unit {

    /**
     * Initial entry adds nothing. Otherwise the process message is appended before the methods
     * buttons, so they show in that order.
     */
    override fun invoke(event: ChatStateMachineRepository.Event?, payload: ChatSetupPaymentContentInteractor.PaymentPayload?, isInitial: Boolean) {
        // A non-initial entry needs a payload. With a null payload, payload!! throws
        // NullPointerException after the process message is already in chatItems.
        if (!isInitial) {
            // добавляем текст бабл процесс оплаты
            chatItems.add(PaymentContent.CHOOSE_METHOD_MESSAGE.create(resources, payload))
            // добавляем кнопки способов оплаты
            chatItems.add(Payment.PAYMENT_METHODS_CHOICE.create(resources, payload!!.paymentMethods))
        }
    }
}
