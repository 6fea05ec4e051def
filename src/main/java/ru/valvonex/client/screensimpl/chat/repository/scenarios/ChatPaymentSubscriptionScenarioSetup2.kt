/*
 * Drives the state that offers the subscription through the BUY_FROM_GOOGLE_PLAY message and
 * button. On a fresh entry it sets a flag in the shared contextData and appends the optional
 * upsale warning, the purchase message and button, an optional change-payment button and the
 * agreements message. On a transition entry it only resets the button's loading flag. Leaving the
 * state removes these bubbles, together with earlier choose-method ones, unless the exit event is
 * GOOGLE_PLAY_DIALOG_DISMISS.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList


import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ChatPaymentSubscriptionScenarioSetup2(
    private val contextData: ChatContextData,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function1<State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>, Unit> {
    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        state.onEnter { _: ChatStateMachineRepository.Event?,
                        eventState: Any?,
                        isTransition: Boolean ->
            if (!isTransition) {
                // This overwrites any earlier value for this key in the shared map on each
                // non-transition entry.
                contextData.mAbTestAndWatchStatus["no_payment_bubble_esttvod_android"] = false
                // The cast throws if the payload is null or of another type. After it, eventState
                // is smart-cast for the reads below.
                eventState as ChatSetupPaymentSubscriptionInteractor.PaymentPayload
                // The warning is appended first, so it sits above the purchase message and button
                // in chatItems.
                if (eventState.showUpsaleWarning) {
                    chatItems.add(
                        PaymentSubscription.UPSALE_WARNING.create(resources, eventState.currentSubscriptionTitle)
                    )
                }
                chatItems.add(
                    PaymentSubscription.BUY_FROM_GOOGLE_PLAY_MESSAGE.create(resources, eventState)
                )
                chatItems.add(
                    PaymentSubscription.BUY_FROM_GOOGLE_PLAY_BUTTON.create(resources, eventState)
                )
                // There are no braces, so only the next add depends on withChangePaymentMethod.
                // The agreements message below is always appended.
                if (eventState.withChangePaymentMethod)
                    chatItems.add(
                        ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON.create(resources, null)
                    )
                val message = ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null)
                chatItems.add(message)
            } else {
                // On a transition entry nothing is appended. The existing purchase button in
                // chatItems just gets isLoading set to false.
                chatItems.updateChatItem(PaymentSubscription.BUY_FROM_GOOGLE_PLAY_BUTTON) { buttonState: ChatButtonState ->
                    buttonState.isLoading = false
                }
            }
        }
        // Dismissing the dialog skips the cleanup, so the bubbles and button stay in chatItems.
        // This matches the isTransition branch above, which edits the existing button instead of
        // adding items.
        state.onExit { event: ChatStateMachineRepository.Event, _: Any? ->
            if (event != ChatStateMachineRepository.Event.GOOGLE_PLAY_DIALOG_DISMISS) {
                // This also clears CHOOSE_METHOD_MESSAGE, which this state never adds, so bubbles
                // left by an earlier step are removed as well.
                chatItems.removeBubbles(
                    PaymentSubscription.CHOOSE_METHOD_MESSAGE,
                    PaymentSubscription.UPSALE_WARNING,
                    PaymentSubscription.BUY_FROM_GOOGLE_PLAY_MESSAGE,
                    PaymentSubscription.BUY_FROM_GOOGLE_PLAY_BUTTON
                )
                // These entries come from ChatPaymentItemProvider.Payment, a separate provider
                // from the PaymentSubscription entries above.
                chatItems.removeBubbles(
                    ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED,
                    ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON,
                    ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
                )
            }
        }
        // GOOGLE_PLAY_DIALOG_DISMISS is the one event whose exit leaves the bubbles in place.
        state.to(
            ChatStateMachineRepository.Event.GOOGLE_PLAY_DIALOG_DISMISS,
            ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_GOOGLE_PLAY
        )
        state.to(
            ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_METHOD
        )
        state.to(
            ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS,
            ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS
        )
        state.to(
            ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION,
            ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION
        )
        state.to(
            ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING,
            ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING
        )
        state.to(
            ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
            ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS
        )
    }
}
