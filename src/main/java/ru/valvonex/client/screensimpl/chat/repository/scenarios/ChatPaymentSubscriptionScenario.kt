/*
 * Registers the chat state machine's subscription-payment states on a shared StateMachineDSL.
 * setup is the only entry point. It builds the from-account state inline and binds every other
 * State constant to a handler object or extension function. All of them are built from the same
 * chatItems list and ResourcesWrapper, so every state appends to and removes from one shared list
 * of chat items. ChatContextData reaches only the from-account state and two of the handler
 * objects.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.StateMachineDSL

object ChatPaymentSubscriptionScenario {

    /**
     * Call this once with the DSL that builds the rest of the chat machine. Every registered
     * handler captures the chatItems list passed here, so swapping in another list later would
     * leave the handlers editing the old one.
     */
    @JvmStatic
    fun setup(
        chatItems: ArrayList<ChatItemState>,
        resources: ResourcesWrapper,
        chatContextData: ChatContextData,
        dsl: StateMachineDSL<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>
    ) {
        // The from-account state is declared inline together with its transitions. The other
        // states are handler objects bound to their State constant (the saved bank card's two
        // states are written as extension functions of the state).
        dsl.setupPaymentFromAccountScenario(chatItems, resources, chatContextData)
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_GOOGLE_PLAY, ChatPaymentSubscriptionScenarioSetup2(chatContextData, chatItems, resources))
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBP, PaymentSubscriptionNewSbpState(chatItems, resources))
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHECK_ERROR_FROM_NEW_SBP, PaymentSubscriptionCheckErrorState(chatItems, resources))
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBP, PaymentSubscriptionExistingSbpState(chatItems, resources))
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBERPAY, NewSberPayStateSetup(chatItems, resources))
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBERPAY, ExistingSberPayStateSetup(chatItems, resources))
        // Unlike the neighbouring states, these two pass a lambda instead of a handler object, and
        // the lambda only forwards to the extension functions.
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD) { chatPaymentSubscriptionScenarioSetup8(chatItems, resources) }
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD_CVV_REQUIRED) { chatPaymentSubscriptionScenarioSetup9(chatItems, resources) }
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_NEW_BANK_CARD, ChatPaymentSubscriptionSetup10(chatItems, resources))
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_FROM_NEW_BANK_CARD, ChatPaymentSubscriptionSetup11(chatItems, resources))
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_METHOD, ChatPaymentSubscriptionSetup12(chatItems, resources))
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_CHOOSE_METHOD, ChatPaymentSubscriptionAmountExceedState(chatItems, resources))
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHECK_ERROR_CHOOSE_METHOD, ChatPaymentSubscriptionCheckErrorState(chatItems, resources))
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS, ChatPaymentSubscriptionSuccessState(chatItems, resources))
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION, SubscriptionOptionsStateSetup(chatItems, chatContextData, resources))
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_PROCESSING, PaymentProcessingStateSetup1(chatItems, resources))
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING, ChatPaymentSubscriptionScenarioSetup18(chatItems, resources))
        dsl.state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS, ChatPaymentSubscriptionScenarioSetup19(chatItems, resources))
    }

    /**
     * Builds the from-account state in place. On entry it fills the chat list from the interactor
     * payload, on exit it clears those bubbles, and it declares the events that may leave this
     * state.
     */
    private fun StateMachineDSL<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>.setupPaymentFromAccountScenario(
        chatItems: ArrayList<ChatItemState>,
        wrapper: ResourcesWrapper,
        chatContextData: ChatContextData
    ) {
        state(ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_ACCOUNT) {
            // The enter callback ignores its first and third arguments. On every entry it sets the
            // no_payment_bubble_esttvod_android key in the shared ChatContextData to false, and it
            // does this before the cast below, so the key is false even when that cast throws.
            onEnter { _, payload, _ ->
            chatContextData.mAbTestAndWatchStatus["no_payment_bubble_esttvod_android"] = false

            // Unchecked cast: any payload that is not a PaymentPayload throws ClassCastException,
            // and no bubbles are appended.
            val castedPayload = payload as ChatSetupPaymentSubscriptionInteractor.PaymentPayload

            // The optional warning goes in first, so it sits ahead of the purchase message, and it
            // carries the title of the current subscription.
            if (castedPayload.showUpsaleWarning) {
                chatItems.add(
                    ChatPaymentSubscriptionItemProvider.PaymentSubscription.UPSALE_WARNING.create(wrapper,
                        castedPayload.currentSubscriptionTitle
                    )
                )
            }
            // Receives the uncast payload, which is the same object as castedPayload.
            chatItems.add(
                ChatPaymentSubscriptionItemProvider.PaymentSubscription.BUY_FROM_ACCOUNT_MESSAGE.create(wrapper,
                    payload
                )
            )
            // The buy button and the agreements message are added on every entry, while the change
            // button depends on the flag. For example, withChangePaymentMethod=false and
            // showUpsaleWarning=false append three items: message, buy button, agreements.
            chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_ACCOUNT_BUTTON.create(wrapper, null))
            if (castedPayload.withChangePaymentMethod) {
                chatItems.add(ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON.create(wrapper, null))
            }
            chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE.create(wrapper, null))
        }
            // Runs on any exit event with both arguments ignored. The types are split into two
            // calls because they belong to two different provider enums.
            onExit { _, _ ->
                chatItems.removeBubbles(
                    arrayOf(
                        ChatPaymentSubscriptionItemProvider.PaymentSubscription.CHOOSE_METHOD_MESSAGE,
                        ChatPaymentSubscriptionItemProvider.PaymentSubscription.BUY_FROM_ACCOUNT_MESSAGE
                    )
                )
                chatItems.removeBubbles(
                    arrayOf(
                        ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED,
                        ChatPaymentItemProvider.Payment.BUY_FROM_ACCOUNT_BUTTON,
                        ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON,
                        ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
                    )
                )
            }

            // Only these five events are declared as leaving the from-account state, and each one
            // leads to its matching subscription state.
            to(
                ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_METHOD
            )
            to(
                ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS,
                ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS
            )

            to(
                ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION,
                ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION
            )

            to(
                ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING,
                ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING
            )
            to(
                ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
                ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS
            )
        }
    }


}
