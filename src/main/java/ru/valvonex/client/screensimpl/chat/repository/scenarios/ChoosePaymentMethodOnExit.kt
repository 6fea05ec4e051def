package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider.PaymentContent
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Выход из состояния [ChatStateMachineRepository.State.PAYMENT_CONTENT_CHOOSE_METHOD] по событию [ChatStateMachineRepository.Event]
 * 1. Убрать бабл со списком методов и сообщение о процессе оплаты
 * 2. Вернуть свернутый бабл к исходному состоянию (текст + кнопка Выбрать способ)
 */
internal class ChoosePaymentMethodOnExit(private val chatItems: ArrayList<ChatItemState>,
                                         private val resources: ResourcesWrapper)
    : (ChatStateMachineRepository.Event, Any?) -> Unit {

    /**
     * newEvent is the event that caused the exit. payload2 is never read.
     */
    override fun invoke(
        newEvent: ChatStateMachineRepository.Event,
        payload2: Any?
    ) {
        // CHOOSE_PAYMENT_METHOD keeps both bubbles in place. Every other exit removes the process
        // message and the methods buttons by type, then appends one collapsed bubble at the end of
        // chatItems.
        if (newEvent != ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD) {
            chatItems.removeBubbles(PaymentContent.CHOOSE_METHOD_MESSAGE)// убираем сообщение  Процесс оплаты
            chatItems.removeBubbles(Payment.PAYMENT_METHODS_CHOICE) // убираем сообщение  со списком кнопок способов оплаты
            // возвращаем сообщение начального бабла с кнопкой Выбрать способ оплаты
            chatItems.add(Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(resources, null))
        }
    }
}
