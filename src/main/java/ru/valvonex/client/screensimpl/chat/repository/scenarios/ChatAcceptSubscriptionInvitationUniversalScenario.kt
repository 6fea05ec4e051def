/*
 * Builds the chat flow for accepting a subscription invitation by registering the universal-link
 * states on the given state machine DSL. Each state's onEnter appends bubbles to the shared
 * chatItems list, built by the item providers from resources and the interactor Payload. Its
 * onExit clears those bubbles with removeBubbles, so the list tracks the current state. The
 * choose-method, amount-exceed and loader states route the SHOW_METHOD_NEW_* events to the three
 * link states. The other states are configured by separate setup objects that share the same list,
 * resources and chatData.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationChangePaymentMethodState
import ru.valvonex.statemachine.StateMachineDSL

/**
 * Suppressed because setup holds every state registration for this scenario in one long body.
 */
@Suppress("LongMethod")
internal object ChatAcceptSubscriptionInvitationUniversalScenario {

    /**
     * Mutates chatItems only from inside the registered hooks, so the list changes as states are
     * entered and left, not when setup itself runs.
     */
    @JvmStatic
    fun setup(
        chatItems: ArrayList<ChatItemState>,
        resources: ResourcesWrapper,
        chatData: ChatContextData,
        dsl: StateMachineDSL<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>,
    ) {
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD
        ) {
            // Appends in a fixed order: the link prompt, then the method choice filled from
            // payload.paymentMethods, then the agreements. With the list empty on entry, they land
            // at indices 0, 1 and 2.
            onEnter<ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload> { _, payload: ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload, _ ->
                chatItems.add(ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE.create(resources, null))
                chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE.create(resources, payload.paymentMethods))
                chatItems.add(ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.AGREEMENTS.create(resources, null))
            }

            // Drops all three interactive bubbles and appends the collapsed link message. The chat
            // then keeps a compact record of the step once the user moves on.
            onExit { _, _ ->
                chatItems.removeBubbles(
                    ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE,
                    ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.AGREEMENTS,
                )
                // Removes the method choice in a separate call because it comes from
                // ChatPaymentItemProvider, not the invitation provider.
                chatItems.removeBubbles(ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE)
                chatItems.add(ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE_COLLAPSED.create(resources, null))
            }
            to(
                ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBERPAY,
            )
            to(
                ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBP,
            )
            to(
                ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD,
            )
            // Targets this same state. If the DSL runs onExit and onEnter on a self-transition,
            // the bubbles are collapsed and then rebuilt from the new Payload's methods.
            to(
                ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD,
            )
        }
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
        ) {
            // Error variant of the choice: an amount-exceed message, the collapsed link message
            // and a method choice drawn in the error style. All three come from the same Payload's
            // paymentMethods.
            onEnter<ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload> { _, payload: ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload, _ ->
                chatItems.add(ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE.create(resources, null))
                chatItems.add(ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE_COLLAPSED.create(resources, null))
                chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_ERROR_METHODS_CHOICE.create(resources, payload.paymentMethods))
            }
            // Leaves the collapsed link message in place, unlike the two error bubbles, so it
            // stays in the chat history.
            onExit { _, _ ->
                chatItems.removeBubbles(
                    ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE,
                    ChatPaymentItemProvider.Payment.PAYMENT_ERROR_METHODS_CHOICE,
                )
            }
            to(
                ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBERPAY,
            )
            to(
                ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBP,
            )
            to(
                ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD,
            )
            // Moves on to the normal choose state, whose onEnter adds the full prompt, choice and
            // agreements again.
            to(
                ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD,
            )
        }
        // Delegated states take their own dependencies. Each constructor's argument order differs
        // here (Setup6 puts chatItems before chatData), so match it when adding parameters.
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
            ChatAcceptSubscriptionInvitationUniversalScenarioSetup3(chatItems, resources),
        )
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBERPAY,
            ChatAcceptSubscriptionInvitationUniversalScenarioSetup4(chatData, chatItems, resources),
        )
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBP,
            ChatAcceptSubscriptionInvitationUniversalScenarioSetup5(chatData, chatItems, resources),
        )
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD,
            ChatAcceptSubscriptionInvitationUniversalScenarioSetup6(chatItems, chatData, resources),
        )
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHECK_ERROR_LINK_SBP,
            ChatAcceptSubscriptionInvitationUniversalScenarioSetup7(chatItems, resources),
        )
        // Reached from PAYMENT_LOADER on AMOUNT_EXCEED_LINK_BANK_CARD.
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_LINK_BANK_CARD,
            ChatAcceptSubscriptionInvitationUniversalAmountExceedSetup(chatItems, resources),
        )
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_WARNING,
            ChatAcceptSubscriptionInvitationUniversalWarningSetup(chatItems, resources),
        )
        // ожидаем ответ от сервера
        dsl.state(ChatStateMachineRepository.State.PAYMENT_LOADER) {
            // The payload is ignored; entry only shows the loader bubble until the server answer
            // arrives as an event.
            onEnter<ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload> { _, _, _ ->
                chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE.create(resources, null))
            }
            // Removes the loader on any outgoing transition, so the next state's onEnter starts
            // without it.
            onExit { _, _ ->
                chatItems.removeBubbles(
                    ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE,
                )
            }
            // PAYMENT_PROCESSING points back to the loader, so further progress events keep the
            // user waiting here instead of being dropped.
            to(
                ChatStateMachineRepository.Event.PAYMENT_PROCESSING,
                ChatStateMachineRepository.State.PAYMENT_LOADER,
            )
            // The amount-exceed result picks its target state by the event. The bank-card event
            // leads to the link-card error state, and the next event leads to the choose-method
            // error state.
            to(
                ChatStateMachineRepository.Event.AMOUNT_EXCEED_LINK_BANK_CARD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_LINK_BANK_CARD
            )
            to(
                ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
            )
            // Other server answers route back to method choice or straight to a specific
            // new-method link screen.
            to(
                ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD
            )
            to(
                ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBERPAY,
            )
            to(
                ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBP,
            )
            to(
                ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD,
            )
        }
    }

    /**
     * Returns a closure that captures isEnabled and writes it into whatever state object it is
     * later applied to. Calling it does nothing until that closure is invoked.
     */
    private fun paymentProcessUpdate(
        isEnabled: Boolean,
    ): (ChatAcceptSubscriptionInvitationChangePaymentMethodState) -> Unit = { state ->
        state.isEnabled = isEnabled
    }
}
