/*
 * Sets up the chat state machine state shown when a subscription payment fails because the amount
 * is exceeded. Invoking the object on a ChatMachineState registers three things: an enter handler
 * that appends three bubbles to the shared chatItems list, an exit handler that tears them down,
 * and the event-to-state transitions. The chatItems list comes from the caller, so every add and
 * remove here changes what the chat shows. Leaving for the method-choice state keeps the bubbles
 * in place. Any other exit collapses them into one short prompt.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.payment.PaymentErrorPayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.billing.CardNumberVariant
import ru.valvonex.statemachine.State as MachineState

/**
 * State – ошибка превышения суммы платежа
 *  (сообщение AMOUNT_EXCEED_ERROR_MESSAGE, сообщение CHOOSE_METHOD_MESSAGE, список методов PAYMENT_ERROR_METHODS_CHOICE)
 *  quick reply -> выбор нового способа платежа
 */
internal class ChatPaymentSubscriptionAmountExceedState(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatMachineState) -> Unit {
    /**
     * Only registers handlers and transitions on the given state; chatItems changes later, when
     * those handlers fire.
     */
    override fun invoke(stateImplementation: ChatMachineState) {
        with(stateImplementation) {

            // Re-entry from the back stack adds nothing, because the exit handler keeps the
            // bubbles when leaving via AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, so adding them again
            // would duplicate them.
            onEnter { _, payload, isFromBackStack ->
                if (!isFromBackStack) {
                    // If the payload is not a PaymentErrorPayload, the cast throws
                    // ClassCastException before any bubble is added.
                    val paymentData = payload as PaymentErrorPayload
                    // If triedPsAccount or its title is null, the error message gets null;
                    // otherwise it gets the title passed through BillingUtils.getHiddenCardNumber
                    // in its SHORT variant.
                    chatItems.add(
                        Payment.AMOUNT_EXCEED_ERROR_MESSAGE.create(
                            resources, paymentData.triedPsAccount?.title?.let { BillingUtils.getHiddenCardNumber(it, CardNumberVariant.SHORT) }
                        )
                    )
                    chatItems.add(
                        PaymentSubscription.CHOOSE_METHOD_MESSAGE.create(
                            resources, null
                        )
                    )
                    // The methods offered come from the same payload as the error, so the choice
                    // matches what arrived with the failure.
                    chatItems.add(
                        Payment.PAYMENT_ERROR_METHODS_CHOICE.create(
                            resources, paymentData.paymentMethods
                        )
                    )
                }
            }

            // On every event except AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, the three bubbles are
            // removed and one collapsed choose-method message is appended in their place; for that
            // one event the list is left as it is.
            onExit { event, _ ->
                if (event != Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD) {
                    chatItems.removeBubbles(
                        Payment.AMOUNT_EXCEED_ERROR_MESSAGE,
                        Payment.PAYMENT_ERROR_METHODS_CHOICE
                    )
                    // The subscription choose-method message is a PaymentSubscription kind rather
                    // than a Payment kind, so it goes through its own removeBubbles call.
                    chatItems.removeBubbles(
                        PaymentSubscription.CHOOSE_METHOD_MESSAGE
                    )
                    chatItems.add(
                        Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(
                            resources, null
                        )
                    )
                }
            }

            // This is the only transition after which the exit handler keeps the bubbles.
            to(Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_CHOOSE_METHOD)

            to(Event.PAYMENT_PROCESSING, State.PAYMENT_SUBSCRIPTION_PROCESSING)

            to(Event.SELECT_SUBSCRIPTION_OPTION, State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION)

            // Each method kind has its own event and target state: account, existing or new bank
            // card, SberPay and SBP, plus Google Play.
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
