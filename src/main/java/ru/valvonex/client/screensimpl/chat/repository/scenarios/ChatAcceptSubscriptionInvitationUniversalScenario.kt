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
 * All states of the scenario are registered in one setup body, hence the long-method suppression.
 */
@Suppress("LongMethod")
internal object ChatAcceptSubscriptionInvitationUniversalScenario {

    @JvmStatic
    fun setup(
        chatItems: ArrayList<ChatItemState>,
        resources: ResourcesWrapper,
        chatData: ChatContextData,
        dsl: StateMachineDSL<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>,
    ) {
        // Every state adds its bubbles to the shared chatItems on enter and removes them on exit,
        // so the list holds the current state's bubbles plus any that are deliberately kept.
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD
        ) {
            // Add order sets display order: link message, then the method choice built from
            // payload.paymentMethods, then agreements.
            onEnter<ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload> { _, payload: ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload, _ ->
                chatItems.add(ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE.create(resources, null))
                chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE.create(resources, payload.paymentMethods))
                chatItems.add(ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.AGREEMENTS.create(resources, null))
            }

            // On leaving the choice, the full link message, agreements and method list are
            // replaced by one collapsed message that stays in the history.
            onExit { _, _ ->
                chatItems.removeBubbles(
                    ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE,
                    ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.AGREEMENTS,
                )
                // The payment-provider bubble is removed in its own call, apart from the
                // invitation-provider bubbles.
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
            // This targets this same state, so CHOOSE_PAYMENT_METHOD keeps the user on the choice
            // screen.
            to(
                ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD,
            )
        }
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
        ) {
            onEnter<ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload> { _, payload: ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload, _ ->
                chatItems.add(ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE.create(resources, null))
                // This collapsed message is not removed in onExit, so it stays in the chat after
                // the error state is left.
                chatItems.add(ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE_COLLAPSED.create(resources, null))
                // This state uses the error variant of the methods choice, while the check-error
                // state uses the plain PAYMENT_METHODS_CHOICE.
                chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_ERROR_METHODS_CHOICE.create(resources, payload.paymentMethods))
            }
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
            to(
                ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD,
            )
        }
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHECK_ERROR_CHOOSE_PAYMENT_METHOD
        ) {
            onEnter<ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload> { _, payload: ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload, _ ->
                chatItems.add(ChatPaymentItemProvider.Payment.CHECK_ERROR_MESSAGE.create(resources, null))
                // As in the amount-exceed state, the collapsed message is kept after exit; only
                // the error text and the choice bubble are removed.
                chatItems.add(ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE_COLLAPSED.create(resources, null))
                chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE.create(resources, payload.paymentMethods))
            }
            onExit { _, _ ->
                chatItems.removeBubbles(
                    ChatPaymentItemProvider.Payment.CHECK_ERROR_MESSAGE,
                    ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE,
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
            to(
                ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD,
            )
        }
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBERPAY
        ) {
            // The Payload type is required to enter, but its content is not used here.
            onEnter<ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload> { _, _, _ ->
                chatItems.add(ChatPaymentItemProvider.Payment.NEW_PAYMENT_METHOD_SBERPAY_MESSAGE.create(resources, null))
                chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE.create(resources, null))
                // Linking starts on entry by posting LINK_SBERPAY; only PAYMENT_PROCESSING and
                // AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD leave this state.
                sideEffect { postEvent(ChatStateMachineRepository.Event.LINK_SBERPAY, Unit) }
            }
            onExit { _, _ ->
                chatItems.removeBubbles(
                    ChatPaymentItemProvider.Payment.NEW_PAYMENT_METHOD_SBERPAY_MESSAGE,
                    ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE,
                )
            }
            to(
                ChatStateMachineRepository.Event.PAYMENT_PROCESSING,
                ChatStateMachineRepository.State.PAYMENT_LOADER,
            )
            to(
                ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
            )
        }
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBP
        ) {
            onEnter<ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload> { _, _, _ ->
                chatItems.add(ChatPaymentItemProvider.Payment.NEW_PAYMENT_METHOD_SBP_MESSAGE.create(resources, null))
                chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE.create(resources, null))
                // Entering again, as after a retry from the SBP check-error state, adds the
                // bubbles again and posts LINK_SBP again.
                sideEffect { postEvent(ChatStateMachineRepository.Event.LINK_SBP, Unit) }
            }
            onExit { _, _ ->
                chatItems.removeBubbles(
                    ChatPaymentItemProvider.Payment.NEW_PAYMENT_METHOD_SBP_MESSAGE,
                    ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE,
                )
            }
            to(
                ChatStateMachineRepository.Event.PAYMENT_PROCESSING,
                ChatStateMachineRepository.State.PAYMENT_LOADER,
            )
            // An SBP error sends the user back to a method choice with the check-error message on
            // top.
            to(
                ChatStateMachineRepository.Event.ERROR,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
            )
            to(
                ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
            )
        }
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD
        ) {
            // The first component of the Payload is destructured as a nullable paymentMethodId and
            // passed on as is, so a null id reaches the LINK_BANK_CARD event unchanged.
            onEnter<ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload> { _, (paymentMethodId: Int?), _ ->
                chatItems.add(ChatPaymentItemProvider.Payment.NEW_PAYMENT_METHOD_BANK_CARD_MESSAGE.create(resources, null))
                chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE.create(resources, null))
                // The state posts its own LINK_BANK_CARD event on entry, so linking starts with no
                // further user input while the loader bubble is shown.
                sideEffect {
                    // checkoutId comes from the shared chatData, not from the Payload that entered
                    // this state.
                    postEvent(
                        ChatStateMachineRepository.Event.LINK_BANK_CARD,
                        BankCardChoosePaymentMethodStateImpl.Payload(
                            checkoutId = chatData.checkoutId,
                            orderId = "",
                            addBankCardResponse = ChatCreatePaymentMethodNewCardResponse(paymentMethodId),
                        )
                    )
                }
            }
            onExit { _, _ ->
                chatItems.removeBubbles(
                    ChatPaymentItemProvider.Payment.NEW_PAYMENT_METHOD_BANK_CARD_MESSAGE,
                    ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE,
                )
            }

            // Bank card results go to their own success and error states rather than through
            // PAYMENT_LOADER.
            to(
                ChatStateMachineRepository.Event.PAYMENT_SUCCESS,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD_SUCCESS,
            )
            to(
                ChatStateMachineRepository.Event.ERROR,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD_ERROR,
            )
            // AMOUNT_EXCEED_ERROR from here and AMOUNT_EXCEED_LINK_BANK_CARD from PAYMENT_LOADER
            // both end in the same amount-exceed state.
            to(
                ChatStateMachineRepository.Event.AMOUNT_EXCEED_ERROR,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_LINK_BANK_CARD,
            )
        }
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHECK_ERROR_LINK_SBP
        ) {
            onEnter<ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload> { _, _, _ ->
                chatItems.add(ChatPaymentItemProvider.Payment.CHECK_ERROR_SBP_MESSAGE.create(resources, null))
                chatItems.add(ChatPaymentItemProvider.Payment.CHECK_ERROR_SBP_BUTTON.create(resources, null))
            }
            onExit { _, _ ->
                chatItems.removeBubbles(
                    ChatPaymentItemProvider.Payment.CHECK_ERROR_SBP_MESSAGE,
                    ChatPaymentItemProvider.Payment.CHECK_ERROR_SBP_BUTTON,
                )
            }

            // Retry goes back through LINK_SBP, so its entry bubbles and the LINK_SBP event are
            // both repeated.
            to(
                ChatStateMachineRepository.Event.LINK_SBP_CHECK_FOR_ERROR_AGAIN,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBP,
            )
        }
        // No transitions are registered for this state in this scenario.
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_LINK_BANK_CARD
        ) {
            onEnter<ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload> { _, _, _ ->
                chatItems.add(ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE.create(resources, null))
            }
            onExit { _, _ ->
                chatItems.removeBubbles(
                    ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE,
                )
            }
        }
        // No transitions are registered for this state in this scenario; it only shows and removes
        // the warning bubble.
        dsl.state(
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_WARNING
        ) {
            onEnter<ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload> { _, _, _ ->
                chatItems.add(ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.WARNING.create(resources, null))
            }
            onExit { _, _ ->
                chatItems.removeBubbles(
                    ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.WARNING,
                )
            }
        }
        // ожидаем ответ от сервера
        dsl.state(ChatStateMachineRepository.State.PAYMENT_LOADER) {
            // Each LINK_* state removes its own loader bubble on exit, so this state adds a loader
            // of its own while the server reply is awaited.
            onEnter<ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload> { _, _, _ ->
                chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE.create(resources, null))
            }
            onExit { _, _ ->
                chatItems.removeBubbles(
                    ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE,
                )
            }
            // PAYMENT_PROCESSING keeps the machine in the loader state while processing goes on.
            to(
                ChatStateMachineRepository.Event.PAYMENT_PROCESSING,
                ChatStateMachineRepository.State.PAYMENT_LOADER,
            )
            to(
                ChatStateMachineRepository.Event.AMOUNT_EXCEED_LINK_BANK_CARD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_LINK_BANK_CARD
            )
            to(
                ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
            )
            // From the loader the user can be sent back to the method choice or straight into
            // linking one of the three new methods.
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

    private fun paymentProcessUpdate(
        isEnabled: Boolean,
    ): (ChatAcceptSubscriptionInvitationChangePaymentMethodState) -> Unit = { state ->
        state.isEnabled = isEnabled
    }
}
