package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as StateMachineState

/**
 * Состояние ошибки проверки при оплате подписки через новый СБП.
 */
internal class PaymentSubscriptionCheckErrorState(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatMachineState) -> Unit {

    /**
     * Настраивает элементы чата и переходы состояния.
     */
    override fun invoke(it: ChatMachineState) {
        // CHECK_ERROR_WITHOUT_CHOICE loops back to this state. Without this check each repeated
        // error would append another error and processing pair.
        it.onEnter { _, _, alreadyVisited ->
            if (!alreadyVisited) {
                // The error message goes above the processing message.
                chatItems.addAll(
                    listOf(
                        ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE.create(resources, null),
                        ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE.create(resources, null)
                    )
                )
            }
        }
        // On the self-loop event the two bubbles stay, and the entry check skips adding them, so
        // exactly one pair is shown. Any other exit removes them.
        it.onExit { event, _ ->
            if (event != Event.CHECK_ERROR_WITHOUT_CHOICE) {
                // Only the two bubbles this state added on entry are removed.
                chatItems.removeBubbles(
                    ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE,
                    ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE
                )
            }
        }

        /**
         * Повторная ошибка проверки без выбора способа оплаты.
         */
        it.to(Event.CHECK_ERROR_WITHOUT_CHOICE, State.PAYMENT_SUBSCRIPTION_CHECK_ERROR_FROM_NEW_SBP)
        /**
         * Попытка оплаты оказалась успешной, необходимо спросить про разрешение на отправку push об окончании подписки.
         */
        it.to(Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS)
        /**
         * Карта использована для пробного периода, вернуться к выбору варианта подписки.
         */
        it.to(Event.CARD_USED_FOR_TRIAL, State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION)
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
