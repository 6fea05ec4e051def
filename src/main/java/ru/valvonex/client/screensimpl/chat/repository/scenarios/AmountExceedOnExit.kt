package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider.PaymentContent
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Выход => из состояния [ChatStateMachineRepository.State.PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD] => в [ChatStateMachineRepository.Event]
 * 1. убрать сообщение об ошибке, кнопки способов оплаты и сообщение о процессе оплаты
 * 2. вернуть чат бабл в базовом состоянии (сообщение + кнопка "Выбрать способ оплаты" )
 */
internal class AmountExceedOnExit(private val chatItems: ArrayList<ChatItemState>,
                                  private val resources: ResourcesWrapper)
    : (ChatStateMachineRepository.Event, Any?) -> Unit {

    /**
     * payload2 is not read, so only the triggering event decides whether cleanup happens.
     */
    override fun invoke(
        newEvent: ChatStateMachineRepository.Event,
        payload2: Any?
    ) {
        // AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD keeps all three bubbles. Any other exit removes the
        // error, the retry methods buttons and the process message, then appends a single
        // collapsed bubble.
        if (newEvent != ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD) {
            chatItems.removeBubbles(Payment.AMOUNT_EXCEED_ERROR_MESSAGE, Payment.PAYMENT_ERROR_METHODS_CHOICE)
            chatItems.removeBubbles(PaymentContent.CHOOSE_METHOD_MESSAGE)
            // возвращаем сообщение начального бабла с кнопкой Выбрать способ оплаты
            chatItems.add(Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(resources, null))
        }
    }
}
