/*
 * Configures one chat state machine state: it attaches ChatAuthScenarioSetup11OnEnter to build the
 * chat items on entry, then declares the target state for each event that can leave it. The
 * targets for the payment-method events are chosen from contextData.currentScenario. Auth,
 * code-login, profile, payment-change and sharing events each lead to one fixed state. The
 * chatItems list is not copied but handed on to the entry handler, which appends to it or clears
 * it. So the caller, the handler and the rest of the chat screen all see the same items.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * Invoked with the state to configure. contextData, chatItems and resourcesWrapper are kept only
 * to pass to the entry handler, and contextData is also used to pick the transition targets.
 */
internal class ChatAuthScenarioSetup11(
    private val contextData: ChatContextData,
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper
) : (ChatMachineState) -> Unit {

    /**
     * Every when below is evaluated once, while this setup runs. The target stored for an event
     * therefore matches the scenario that is current at that moment, and a later change of
     * scenario does not retarget these events unless the setup is invoked again. The account and
     * Google Play events have only two scenario branches, so an invitation scenario, for example,
     * reaches PAYMENT_SUBSCRIPTION_FROM_ACCOUNT or PAYMENT_SUBSCRIPTION_FROM_GOOGLE_PLAY.
     */
    override fun invoke(state: ChatMachineState) {

        // The handler is built with the same list reference, so the items it adds appear in the
        // list the caller owns.
        state.onEnter(ChatAuthScenarioSetup11OnEnter(contextData, chatItems, resourcesWrapper))

        //вернуться к выбору способа оплаты
        state.to(
            ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
            when (contextData.currentScenario) {
                is ChatContextData.ScenarioType.PaymentContent -> {
                    // Branches are tested in order. PaymentSubscription has no branch of its own
                    // here and takes the else target, PAYMENT_SUBSCRIPTION_CHOOSE_METHOD.
                    ChatStateMachineRepository.State.PAYMENT_CONTENT_CHOOSE_METHOD
                }
                is ChatContextData.ScenarioType.AcceptSubscriptionInvitation -> {
                    // In this when, the plain and the universal invitation scenarios are separate
                    // types, and each has its own choose-method state.
                    ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD
                }
                is ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal -> {
                    ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD
                }
                is ChatContextData.ScenarioType.ChangePaymentMethod -> ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD
                else -> ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_METHOD
            }
        )

        //через аккаунт
        state.to(
            ChatStateMachineRepository.Event.SHOW_METHOD_ACCOUNT,
            when (contextData.currentScenario) {
                is ChatContextData.ScenarioType.PaymentSubscription -> ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_ACCOUNT
                is ChatContextData.ScenarioType.PaymentContent -> ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_ACCOUNT
                else -> ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_ACCOUNT
            }
        )

        //новый сберпей
        state.to(
            ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY,
            when (contextData.currentScenario) {
                is ChatContextData.ScenarioType.PaymentSubscription -> ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBERPAY
                is ChatContextData.ScenarioType.PaymentContent -> ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_SBERPAY
                is ChatContextData.ScenarioType.AcceptSubscriptionInvitation -> {
                    // Example: in AcceptSubscriptionInvitation the SberPay event leads to the LINK
                    // state. Any scenario not listed, such as
                    // AcceptSubscriptionInvitationUniversal, takes the universal LINK state from
                    // the else branch.
                    ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBERPAY
                }
                else -> ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBERPAY
            }
        )

        //новый сбп
        state.to(
            ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP,
            when (contextData.currentScenario) {
                is ChatContextData.ScenarioType.PaymentSubscription -> ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBP
                is ChatContextData.ScenarioType.PaymentContent -> ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_SBP
                is ChatContextData.ScenarioType.AcceptSubscriptionInvitation -> {
                    // This uses the same four-way split as the SberPay event: subscription and
                    // content get their own states, the plain invitation gets its LINK state, and
                    // all other scenarios get the universal one.
                    ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBP
                }
                else -> ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBP
            }
        )

        //новая банковская карта
        state.to(
            ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD,
            when (contextData.currentScenario) {
                is ChatContextData.ScenarioType.PaymentSubscription -> ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_NEW_BANK_CARD
                is ChatContextData.ScenarioType.PaymentContent -> ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_BANK_CARD
                is ChatContextData.ScenarioType.AcceptSubscriptionInvitation -> {
                    // The bank card event follows that same split.
                    ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_LINK_BANK_CARD
                }
                else -> ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD
            }
        )

        //через гугл плей
        state.to(
            ChatStateMachineRepository.Event.SHOW_METHOD_GOOGLE_PLAY,
            when (contextData.currentScenario) {
                is ChatContextData.ScenarioType.PaymentSubscription -> ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_GOOGLE_PLAY
                is ChatContextData.ScenarioType.PaymentContent -> ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_GOOGLE_PLAY
                else -> ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_GOOGLE_PLAY
            }
        )

        // From here on, each event has one fixed target whatever the scenario is.
        state.to(
            ChatStateMachineRepository.Event.BUY_INACCESSIBLE_QUALITY,
            ChatStateMachineRepository.State.INACCESSIBLE_QUALITY_PAYMENT
        )

        // BIND_EMAIL sends the chat back to the AUTH state.
        state.to(
            ChatStateMachineRepository.Event.BIND_EMAIL,
            ChatStateMachineRepository.State.AUTH
        )

        state.to(
            ChatStateMachineRepository.Event.ASK_CODE_LOGIN,
            ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD
        )
        state.to(
            ChatStateMachineRepository.Event.PASSWORD_VALID,
            ChatStateMachineRepository.State.CODE_LOGIN_SUCCESSFUL
        )
        // A wrong password re-enters CODE_LOGIN_ASK_PASSWORD. Three events lead there in all:
        // ASK_CODE_LOGIN and both invalid-password events.
        state.to(
            ChatStateMachineRepository.Event.PASSWORD_INVALID,
            ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD
        )
        state.to(
            ChatStateMachineRepository.Event.PASSWORD_INVALID_CHANGED_CODE_FLOW,
            ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD
        )

        state.to(
            ChatStateMachineRepository.Event.MOVE_TO_CREATE_CHILD_PROFILE,
            ChatStateMachineRepository.State.PROFILE_INPUT_NAME_ADVANCED
        )

        state.to(
            ChatStateMachineRepository.Event.SHOW_CREATE_PROFILE_SUCCESS,
            ChatStateMachineRepository.State.PROFILE_CREATE_SUCCESSFUL
        )

        state.to(
            ChatStateMachineRepository.Event.ENABLE_PINCODE_FOR_PROFILES_EVENT,
            ChatStateMachineRepository.State.ENABLE_PINCODE_FOR_PROFILES
        )

        // PAYMENT_PROCESSING goes to the loader state in every scenario.
        state.to(
            ChatStateMachineRepository.Event.PAYMENT_PROCESSING,
            ChatStateMachineRepository.State.PAYMENT_LOADER
        )

        // These change events always target the CHANGE_PAYMENT_METHOD states, unlike the
        // SHOW_METHOD_NEW events above, whose targets depend on the scenario.
        state.to(
            ChatStateMachineRepository.Event.CHANGE_TO_NEW_SBERPAY,
            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_NEW_SBERPAY
        )
        state.to(
            ChatStateMachineRepository.Event.CHANGE_TO_NEW_SBP,
            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_NEW_SBP
        )
        state.to(
            ChatStateMachineRepository.Event.CHANGE_TO_NEW_BANK_CARD,
            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_NEW_BANK_CARD
        )
        // SHOW_SHARING_WARNING always targets the universal invitation warning state, whatever the
        // current scenario.
        state.to(
            ChatStateMachineRepository.Event.SHOW_SHARING_WARNING,
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_WARNING
        )
    }
}
