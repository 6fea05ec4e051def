package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Переход => в состояние [ChatStateMachineRepository.State.PAYMENT_CONTENT_CHECK_ERROR_CHOOSE_METHOD] по событию [ChatStateMachineRepository.Event]
 * Добавляет в чат:
 * 1. чат бабл сообщений ошибки Payment.PAYMENT_ERROR_MESSAGE
 * 2. кнопка Выбрать способ оплаты [Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED]
 * 3. селектор способов оплаты [Payment.PAYMENT_METHODS_CHOICE]
 */
internal class CheckErrorOnEnter(private val chatItems: ArrayList<ChatItemState>,
                                 private val resources: ResourcesWrapper)
    : (ChatStateMachineRepository.Event?, PaymentMethodsInteractor.PaymentMethods?, Boolean) -> Unit {

    /**
     * Initial entry adds nothing. A null payload is passed as is to PAYMENT_METHODS_CHOICE,
     * without the payload!! check used by the other enter handlers.
     */
    override fun invoke(event: ChatStateMachineRepository.Event?, payload: PaymentMethodsInteractor.PaymentMethods?, isInitial: Boolean) {
        if (!isInitial) {
            // добавляем текст бабл ошибки CHECK_ERROR
            val paymentErrorMessage = Payment.PAYMENT_ERROR_MESSAGE.create(resources, null)
            chatItems.add(paymentErrorMessage)

            // возвращаем сообщение начального бабла с кнопкой Выбрать способ оплаты
            val chooseMethodMessageCollapsed = Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(resources, null)
            // The collapsed bubble goes between the error and the methods choice. The exit handler
            // does not remove it, so it stays after leaving this state.
            chatItems.add(chooseMethodMessageCollapsed)

            // добавляем кнопки способов оплаты
            chatItems.add(Payment.PAYMENT_METHODS_CHOICE.create(resources, payload))
        }
    }
}
