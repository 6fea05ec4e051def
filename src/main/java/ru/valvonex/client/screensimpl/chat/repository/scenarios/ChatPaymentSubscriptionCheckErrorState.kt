/*
 * Sets up the chat state entered when checking a subscription payment fails. Invoking it on a
 * ChatMachineState registers an enter handler that appends an error message, an already collapsed
 * choose-method message and the list of payment methods to the shared chatItems list. It also
 * registers an exit handler that removes the error and method-list bubbles. Its transitions match
 * the amount-exceed state except for the method-choice event, which here is
 * CHECK_ERROR_CHOOSE_PAYMENT_METHOD.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.statemachine.State as MachineState

/**
 * State – ошибка при проверке платежа
 *  (сообщение PAYMENT_ERROR_MESSAGE, сообщение CHOOSE_METHOD_MESSAGE_COLLAPSED, список с методами оплаты PAYMENT_METHODS_CHOICE)
 *      choose payment method -> выбор нового способа платежа
 */
internal class ChatPaymentSubscriptionCheckErrorState(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatMachineState) -> Unit {
    override fun invoke(stateImplementation: ChatMachineState) {
        with(stateImplementation) {

            // Skipped on back-stack re-entry, because leaving through
            // CHECK_ERROR_CHOOSE_PAYMENT_METHOD keeps these bubbles and adding them again would
            // duplicate them.
            onEnter { _, payload, isFromBackStack ->
                if (!isFromBackStack) {
                    // If the payload is not PaymentMethodsInteractor.PaymentMethods, the cast
                    // throws ClassCastException before any bubble is added.
                    val paymentMethods = payload as PaymentMethodsInteractor.PaymentMethods
                    chatItems.add(
                        Payment.PAYMENT_ERROR_MESSAGE.create(
                            resources, null
                        )
                    )
                    // Here the prompt is added already collapsed, whereas the amount-exceed state
                    // adds the full prompt and collapses it only on exit.
                    chatItems.add(
                        Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(
                            resources, null
                        )
                    )
                    // The raw payload, already checked by the cast above, is what the method list
                    // is built from.
                    chatItems.add(
                        Payment.PAYMENT_METHODS_CHOICE.create(
                            resources, payload
                        )
                    )
                }
            }

            // Only the error message and the method list are removed; the collapsed prompt stays
            // in the chat. For CHECK_ERROR_CHOOSE_PAYMENT_METHOD nothing is removed.
            onExit { event, _ ->
                if (event != Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD) {
                    chatItems.removeBubbles(
                        Payment.PAYMENT_ERROR_MESSAGE,
                        Payment.PAYMENT_METHODS_CHOICE
                    )
                }
            }

            // This is the one transition after which the exit handler leaves every bubble in
            // place.
            to(Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD, State.PAYMENT_SUBSCRIPTION_CHECK_ERROR_CHOOSE_METHOD)

            to(Event.PAYMENT_PROCESSING, State.PAYMENT_SUBSCRIPTION_PROCESSING)

            to(Event.SELECT_SUBSCRIPTION_OPTION, State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION)

            to(Event.SHOW_METHOD_ACCOUNT, State.PAYMENT_SUBSCRIPTION_FROM_ACCOUNT)
            to(Event.SHOW_METHOD_EXISTING_BANK_CARD, State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD)
            to(Event.SHOW_METHOD_NEW_BANK_CARD, State.PAYMENT_SUBSCRIPTION_FROM_NEW_BANK_CARD)
            to(Event.SHOW_METHOD_EXISTING_SBERPAY, State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBERPAY)
            to(Event.SHOW_METHOD_NEW_SBERPAY, State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBERPAY)
            to(Event.SHOW_METHOD_EXISTING_SBP, State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBP)
            to(Event.SHOW_METHOD_NEW_SBP, State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBP)
            to(Event.SHOW_METHOD_GOOGLE_PLAY, State.PAYMENT_SUBSCRIPTION_FROM_GOOGLE_PLAY)

            to(Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS)

            to(Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING, State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING)
            to(Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS, State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS)

        }
    }

}
