/*
 * Sets up one state of the chat state machine: when invoked with that state, it registers an entry
 * handler, an exit handler and the outgoing transitions. On entry it appends payment bubbles to
 * the shared chatItems list, built from a PaymentPayload. On any exit except
 * SHOW_METHOD_EXISTING_SBP it removes them again. The caller owns the list and this code changes
 * it in place, so the entry and exit handlers must agree on which bubble types they add and
 * remove.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor.PaymentPayload
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as StateMachineState

/**
 * Состояние оплаты подписки через привязанный СБП.
 */
internal class PaymentSubscriptionExistingSbpState(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatMachineState) -> Unit {

    /**
     * Настраивает элементы чата и переходы состояния.
     */
    override fun invoke(it: ChatMachineState) {
        // Bubbles are added only when alreadyVisited is false, so a repeat entry does not append a
        // second copy of them.
        it.onEnter { _, payload, alreadyVisited ->
            if (!alreadyVisited) {
                // The cast throws ClassCastException if the payload is not a PaymentPayload, null
                // included, so every event that leads into this state must carry one.
                val typedPayload = payload as PaymentPayload
                // The warning is created from currentSubscriptionTitle and is placed before all
                // other bubbles that this handler adds.
                if (typedPayload.showUpsaleWarning) {
                    chatItems.add(
                        PaymentSubscription.UPSALE_WARNING.create(resources, typedPayload.currentSubscriptionTitle)
                    )
                }
                // The helper receives the untyped payload and itself decides whether a
                // choose-method message is appended.
                ScenarioUtils.addChoosePaymentMethodMessageIfNeeded(chatItems, resources, payload)
                // The linked-account item takes a Pair of psAccount and withChangePaymentMethod,
                // while the button and the agreements message are created with null.
                chatItems.addAll(
                    listOf(
                        ChatPaymentItemProvider.Payment.EXISTING_SBP.create(resources, Pair(typedPayload.psAccount, typedPayload.withChangePaymentMethod)),
                        ChatPaymentItemProvider.Payment.BUY_FROM_SBP_BUTTON.create(resources, null),
                        ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null)
                    )
                )
            }
        }
        // On SHOW_METHOD_EXISTING_SBP the bubbles stay in the chat, and every other exit clears
        // them.
        it.onExit { event, _ ->
            if (event != Event.SHOW_METHOD_EXISTING_SBP) {
                // Clears the upsale warning added on entry together with the subscription-level
                // choose-method message.
                chatItems.removeBubbles(
                    PaymentSubscription.UPSALE_WARNING,
                    PaymentSubscription.CHOOSE_METHOD_MESSAGE
                )
                // Clears the three bubbles added on entry plus the collapsed choose-method message
                // from the payment provider.
                chatItems.removeBubbles(
                    Payment.EXISTING_SBP,
                    Payment.BUY_FROM_SBP_BUTTON,
                    Payment.PAYMENT_AGREEMENTS_MESSAGE,
                    Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED
                )
            }
        }

        /**
         * Показать оплату через привязанный СБП.
         */
        it.to(Event.SHOW_METHOD_EXISTING_SBP, State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBP)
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
