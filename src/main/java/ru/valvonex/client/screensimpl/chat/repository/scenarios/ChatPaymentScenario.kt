/*
 * Registers the payment states of the chat state machine and builds the title and extra text shown
 * when a subscription option is offered. `setup` chains `state` calls on one DSL builder. Three
 * states (`PAYMENT_FROM_ACCOUNT`, `CHANGE_CARD_ERROR`, `PAYMENT_ONLY_FROM_ACCOUNT`) are declared
 * inline, each with an `onEnter` handler and explicit event-to-state transitions. Every other
 * state is bound to a handler object passed as the second argument. All handlers receive the same
 * `chatItems` list and `resourcesWrapper`, so they all edit one shared list of chat bubbles.
 * `generateWarningMessage` appends to that same list as a side effect before returning its text
 * pair.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetupPaymentInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatBuySubscriptionItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.screen.state.ProductOptionsState
import ru.valvonex.screenchat.R
import ru.valvonex.statemachine.StateMachineDSL

object ChatPaymentScenario {

    // Adds the warning bubble for the error type and returns the title and extra text of the option message
    internal fun generateWarningMessage(
        state: ProductOptionsState,
        types: ChatSetupPaymentInteractor.SubscriptionErrorTypes,
        chatItems: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper
    ): Pair<String, String> {
        // Only `TRIAL_NOT_AVAILABLE` returns early with its own title. The two offer cases only
        // add a bubble and then fall through to the common pair below, and any other error type
        // adds nothing. For example, `OFFER_SUBSCRIPTION_UPSALE` adds one upsale bubble and
        // returns the standard title plus the extra string.
        when (types) {
            ChatSetupPaymentInteractor.SubscriptionErrorTypes.TRIAL_NOT_AVAILABLE -> {
                // The trial bubble is created with null params, unlike the offer bubbles, which
                // receive a pair of titles.
                chatItems.add(
                    ChatBuySubscriptionItemProvider.BuySubscription.TRIAL_NOT_AVAILABLE_MESSAGE.create(
                        resourcesWrapper,
                        null
                    )
                )
                // The early return skips the common pair, so this case yields the without-trial
                // title and an empty string as its extra text.
                return Pair(
                    resourcesWrapper.getString(
                        R.string.chat_select_subscription_option_without_trial_message_title_with_name,
                        state.purchasingSubscriptionTitle
                    ),
                    ""
                )
            }
            ChatSetupPaymentInteractor.SubscriptionErrorTypes.OFFER_SEPARATED_SUBSCRIPTION -> {
                // The pair is ordered as the offered subscription title first, then the purchasing
                // title.
                chatItems.add(
                    ChatBuySubscriptionItemProvider.BuySubscription.SUBSCRIPTION_SEPARATED_OFFER_MESSAGE.create(
                        resourcesWrapper,
                        Pair(state.offeredSubscriptionTitle, state.purchasingSubscriptionTitle)
                    )
                )
            }
            ChatSetupPaymentInteractor.SubscriptionErrorTypes.OFFER_SUBSCRIPTION_UPSALE -> {
                // Here the current subscription title takes the first slot instead of the offered
                // one.
                chatItems.add(
                    ChatBuySubscriptionItemProvider.BuySubscription.SUBSCRIPTION_UPSALE_OFFER_MESSAGE.create(
                        resourcesWrapper,
                        Pair(state.currentSubscriptionTitle, state.purchasingSubscriptionTitle)
                    )
                )
            }
            else -> {
            }
        }
        // The title comes from the `appivicore` module's resources, while the extra text and the
        // trial title come from this module's `R`.
        return Pair(
            resourcesWrapper.getString(
                ru.valvonex.appivicore.R.string.chat_select_subscription_option_message_title_with_name,
                state.purchasingSubscriptionTitle
            ),
            resourcesWrapper.getString(R.string.chat_select_subscription_option_message_extra)
        )
    }

    /**
     * Call this once on the builder before the machine runs. `contextData` goes only to the
     * account, Google Play and subscription-option handlers. `versionInfo` goes only to
     * `PaymentChooseMethodHandler`.
     */
    fun setup(
        stateMachineDSL: StateMachineDSL<State, Event>,
        contextData: ChatContextData,
        chatItems: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper,
        versionInfo: VersionInfo,
        abTestsManager: AbTestsManager
    ) {
        stateMachineDSL
            .state(State.PAYMENT_FROM_ACCOUNT) {

                // Entering this state clears the payment bubbles, marks the A/B status false and
                // shows the account message with a pay button and a change-payment button.
                onEnter(PaymentFromAccountActionHandler(contextData, chatItems, resourcesWrapper))

                // From account payment the flow can switch to choosing another method, succeed
                // (optionally with a notification prompt), fail, or move to picking a subscription
                // option.
                to(Event.PURCHASE_CHOOSE_PAYMENT, State.PAYMENT_CHOOSE_METHOD)
                to(Event.PAYMENT_SUCCESS, State.PAYMENT_SUCCESSFUL)
                to(Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, State.PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS)
                to(Event.PAYMENT_FAILED, State.PAYMENT_ERROR)
                to(Event.SELECT_SUBSCRIPTION_OPTION, State.PAYMENT_CHOOSE_SUBSCRIPTION_OPTION)
            }
            .state(
                State.PAYMENT_FROM_GOOGLE_PLAY,
                PaymentFromGooglePlayHandler(contextData, chatItems, resourcesWrapper)
            )
            .state(
                State.PAYMENT_FROM_SAVED_CARD,
                PaymentFromSavedCardHandler(
                    chatItems,
                    resourcesWrapper
                )
            )
            .state(
                State.PAYMENT_FROM_NEW_CARD,
                PaymentFromNewCardHandler(chatItems, resourcesWrapper)
            )
            .state(
                State.PAYMENT_ONLY_FROM_NEW_CARD,
                PaymentOnlyFromNewCardHandler(chatItems, resourcesWrapper)
            )
            .state(State.ADD_CARD, AddCardHandler(chatItems, resourcesWrapper))
            .state(State.ADD_CARD_SUCCESS, AddCardSuccessHandler(chatItems, resourcesWrapper))
            .state(State.CHANGE_CARD_SUCCESS, ChangeCardSuccessHandler(chatItems, resourcesWrapper))
            .state(State.ADD_CARD_ERROR, AddCardErrorHandler(chatItems, resourcesWrapper))
            .state(State.CHANGE_CARD_ERROR) {

                // The handler clears the payment bubbles and shows only the change-card error
                // result built from the event params.
                onEnter(PaymentChangeCardErrorActionHandler(chatItems, resourcesWrapper))

                // After a change-card error, the user can retry by adding a card or go back to
                // certificate activation.
                to(Event.ADD_CARD, State.ADD_CARD)
                to(Event.RETYPE_CERTIFICATE, State.ACTIVATE_CERTIFICATE)
            }
            .state(State.PAYMENT_ONLY_FROM_ACCOUNT) {

                // Unlike `PAYMENT_FROM_ACCOUNT`, this state has no `PURCHASE_CHOOSE_PAYMENT`
                // transition, which matches its handler showing no change-payment button.
                onEnter(PaymentOnlyFromAccountActionHandler(chatItems, resourcesWrapper))

                to(Event.SELECT_SUBSCRIPTION_OPTION, State.PAYMENT_CHOOSE_SUBSCRIPTION_OPTION)
                to(Event.PAYMENT_SUCCESS, State.PAYMENT_SUCCESSFUL)
                to(Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, State.PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS)
                to(Event.PAYMENT_FAILED, State.PAYMENT_ERROR)
            }
            .state(
                State.PAYMENT_ONLY_FROM_GOOGLE_PLAY,
                PaymentOnlyFromGooglePlayHandler(
                    chatItems,
                    resourcesWrapper
                )
            )
            .state(
                State.PAYMENT_ONLY_FROM_GOOGLE_PLAY_PROCESSING,
                PaymentOnlyFromGooglePlayProcessingHandler(
                    chatItems,
                    resourcesWrapper
                )
            )
            .state(
                State.PAYMENT_ONLY_FROM_SAVED_CARD,
                PaymentOnlyFromSavedCardHandler(chatItems, resourcesWrapper)
            )
            .state(
                State.PAYMENT_FROM_SAVED_CARD_CVV_REQUIRED,
                PaymentFromSavedCardCvvRequiredHandler(
                    chatItems,
                    resourcesWrapper
                )
            )
            .state(
                State.PAYMENT_CHOOSE_METHOD,
                PaymentChooseMethodHandler(
                    chatItems,
                    resourcesWrapper,
                    versionInfo
                )
            )
            .state(
                State.PAYMENT_SUCCESSFUL,
                PaymentSuccessfulHandler(chatItems, resourcesWrapper)
            )
            .state(
                State.PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS,
                PaymentSuccessfulEnablingNotificationsHandler(
                    chatItems,
                    resourcesWrapper
                )
            )
            .state(State.PAYMENT_ERROR, PaymentErrorHandler(chatItems, resourcesWrapper))
            .state(
                State.PAYMENT_CHOOSE_SUBSCRIPTION_OPTION,
                PaymentChooseSubscriptionOptionHandler(
                    contextData,
                    chatItems,
                    resourcesWrapper
                )
            )
            .state(
                State.CONTENT_ALREADY_BOUGHT,
                ContentAlreadyBoughtHandler(chatItems, resourcesWrapper)
            )
    }
}
