package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as StateMachineState

/**
 * Состояние оплаты подписки через новый СБП.
 */
internal class PaymentSubscriptionNewSbpState(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatMachineState) -> Unit {

    /**
     * Настраивает элементы чата и переходы состояния.
     */
    override fun invoke(it: ChatMachineState) {
        // Each entry appends these three items to the end of the chat in this order, each created
        // with a null argument. Copies left from an earlier entry are taken out first.
        it.onEnter { _, _, _ ->
            chatItems.removeBubbles(
                ChatPaymentItemProvider.Payment.NEW_SBP,
                ChatPaymentItemProvider.Payment.BUY_FROM_SBP_BUTTON,
                ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
            )
            chatItems.addAll(
                listOf(
                    ChatPaymentItemProvider.Payment.NEW_SBP.create(resources, null),
                    ChatPaymentItemProvider.Payment.BUY_FROM_SBP_BUTTON.create(resources, null),
                    ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null)
                )
            )
        }
        // SHOW_METHOD_NEW_SBP leads back into this same state, so leaving by it keeps every bubble
        // in place. Any other event clears the bubbles listed below.
        it.onExit { event, _ ->
            if (event != ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP) {
                // This state never adds these two subscription bubbles. They were placed in the
                // list before it and are removed here on the way out.
                chatItems.removeBubbles(
                    ChatPaymentSubscriptionItemProvider.PaymentSubscription.UPSALE_WARNING,
                    ChatPaymentSubscriptionItemProvider.PaymentSubscription.CHOOSE_METHOD_MESSAGE
                )
                // The payment-level bubbles are cleared separately: the collapsed method choice,
                // the processing message, the change-payment button and the three items added on entry.
                chatItems.removeBubbles(
                    ChatPaymentItemProvider.Payment.NEW_SBP,
                    ChatPaymentItemProvider.Payment.BUY_FROM_SBP_BUTTON,
                    ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE,
                    ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED,
                    ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE,
                    ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON
                )
            }
        }

        /**
         * Показать оплату через новый СБП.
         */
        it.to(Event.SHOW_METHOD_NEW_SBP, State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBP)
        /**
         * Попытка оплаты оказалась успешной, необходимо спросить про разрешение на отправку push об окончании подписки.
         */
        it.to(Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS)
        /**
         * Карта использована для пробного периода, вернуться к выбору варианта подписки.
         */
        it.to(Event.CARD_USED_FOR_TRIAL, State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION)
        /**
         * Перейти к выбору способа оплаты.
         */
        it.to(Event.CHOOSE_PAYMENT_METHOD, State.PAYMENT_SUBSCRIPTION_CHOOSE_METHOD)
        /**
         * Ошибка проверки, перейти к выбору способа оплаты с показом ошибки.
         */
        it.to(Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD, State.PAYMENT_SUBSCRIPTION_CHECK_ERROR_CHOOSE_METHOD)
        /**
         * Ошибка проверки без выбора способа оплаты, показать ошибку оплаты через новый СБП.
         */
        it.to(Event.CHECK_ERROR_WITHOUT_CHOICE, State.PAYMENT_SUBSCRIPTION_CHECK_ERROR_FROM_NEW_SBP)
        /**
         * Выбран вариант подписки.
         */
        it.to(Event.SELECT_SUBSCRIPTION_OPTION, State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION)
        /**
         * Открыть лендинг апсейла с пробной подписки IZI на IVI.
         */
        it.to(Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING, State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING)
        /**
         * Спросить про включение уведомлений при апсейле с пробной подписки IZI на IVI.
         */
        it.to(Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS, State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS)
    }
}
