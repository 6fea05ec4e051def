package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screensimpl.chat.interactor.payment.PaymentErrorPayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider.PaymentContent
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.billing.CardNumberVariant

/**
 * Переход  => в состояние [ChatStateMachineRepository.State.PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD]
 * Добавляет в чат три чат бабла:
 * 1. чат бабл сообщения об ошибке превышения суммы
 * 2. чат бабл сообщения о процессе оплаты
 * 3. кнопки способов оплаты [Payment.PAYMENT_ERROR_METHODS_CHOICE]
 */
internal class AmountExceedOnEnter(private val chatItems: ArrayList<ChatItemState>,
                                   private val resources: ResourcesWrapper)
    : (ChatStateMachineRepository.Event?, Any?, Boolean) -> Unit {

    /**
     * Initial entry adds nothing. Otherwise three bubbles are appended in order: error, process
     * message, retry method buttons. A null payload makes payload!! throw NullPointerException
     * before anything is added.
     */
    override fun invoke(event: ChatStateMachineRepository.Event?, from: Any?, isInitial: Boolean) {
        if (!isInitial) {
            // The state machine hands the payload as Any?.
            val payload = from as PaymentErrorPayload?
            // добавляем текст бабл ошибки AMOUNT_EXCEED
            val title = payload!!.triedPsAccount?.title
            // The tried account title is masked with BillingUtils.getHiddenCardNumber in the SHORT
            // variant. With no account or no title, the error message is created with null.
            val triedPsAccount = if(payload.triedPsAccount != null && title != null) BillingUtils.getHiddenCardNumber(title, CardNumberVariant.SHORT) else null
            chatItems.add(Payment.AMOUNT_EXCEED_ERROR_MESSAGE.create(resources, triedPsAccount))
            // добавляем текст бабл процесс оплаты
            chatItems.add(PaymentContent.CHOOSE_METHOD_MESSAGE.create(resources, null))
            // добавляем возможность выбора ПС заново
            chatItems.add(Payment.PAYMENT_ERROR_METHODS_CHOICE.create(resources, payload.paymentMethods))
        }
    }
}
