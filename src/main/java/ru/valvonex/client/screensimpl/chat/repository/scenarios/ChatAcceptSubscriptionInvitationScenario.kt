/*
 * Builds the chat-screen state machine for accepting a subscription invitation and for choosing,
 * linking or retrying a payment method. setup registers one block per state on the shared DSL. In
 * each block, onEnter appends chat items to scenarioItemsList, onExit takes item kinds back out
 * through removeBubbles, and the to() calls list which Event leads to which state. Every block
 * shares that one mutable list and the same resources wrapper, so the order of add calls sets item
 * order, and a state can find items that an earlier state left behind. Payload types differ by
 * state and must match what the sender of each event passes.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.client.screensimpl.chat.extensions.containsElement
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_LINK_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_LINK_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_LINK_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_LOADER
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.AGREEMENTS
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.CHANGE_PAYMENT_METHOD_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE_COLLAPSED
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_ERROR_METHODS_CHOICE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_HACKY_EMPTY_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationChangePaymentMethodState
import ru.valvonex.statemachine.StateMachineDSL

/**
 * Has no fields of its own; everything the scenario changes lives in the list passed to setup.
 */
object ChatAcceptSubscriptionInvitationScenario {

    /**
     * Registers the states below on stateMachineDsl, so it has to run before events reach them.
     * Each item is created from res plus an optional argument, such as the payment methods list or
     * a web view template.
     */
    @JvmStatic
    fun setup(
        stateMachineDsl: ChatMachineDSL,
        scenarioItemsList: ArrayList<ChatItemState>,
        res: ResourcesWrapper
    ) {
        // Entry state of the choice flow: it shows the link prompt, the methods picker and the
        // agreements, and offers each new-method event.
        stateMachineDsl.state(ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD) {
            // Items are appended in this order, so the prompt comes first, then the picker, then
            // the agreements. The payload must be the interactor's
            // AcceptSubscriptionInvitationPayload because paymentMethods is read from it.
            onEnter { event, payload: ChatAcceptSubscriptionInvitationInteractor.AcceptSubscriptionInvitationPayload, _ ->
                scenarioItemsList.add(
                    LINK_BANK_CARD_MESSAGE.create(res, null)
                )
                scenarioItemsList.add(
                    PAYMENT_METHODS_CHOICE.create(
                        res,
                        payload.paymentMethods
                    )
                )
                scenarioItemsList.add(
                    AGREEMENTS.create(res, null)
                )
            }
            // Leaving removes the full prompt, the picker and the agreements.
            onExit { event, _ ->
                scenarioItemsList.removeBubbles(
                    LINK_BANK_CARD_MESSAGE,
                    AGREEMENTS
                )
                scenarioItemsList.removeBubbles(
                    PAYMENT_METHODS_CHOICE
                )
                // CHOOSE_PAYMENT_METHOD routes back to this same state, whose onEnter adds the
                // full prompt again, so the collapsed copy is left only when moving to another
                // state. For example, SHOW_METHOD_NEW_SBP leaves one collapsed prompt above the
                // SBP items.
                if (event != Event.CHOOSE_PAYMENT_METHOD) {
                    scenarioItemsList.add(
                        LINK_BANK_CARD_MESSAGE_COLLAPSED.create(res, null)
                    )
                }
            }
            to(
                Event.SHOW_METHOD_NEW_SBERPAY,
                ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBERPAY,
            )
            to(
                Event.SHOW_METHOD_NEW_SBP,
                ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBP,
            )
            to(
                Event.SHOW_METHOD_NEW_BANK_CARD,
                ACCEPT_SUBSCRIPTION_INVITATION_LINK_BANK_CARD,
            )
            // Self-transition; the event check in onExit above is keyed on it.
            to(
                Event.CHOOSE_PAYMENT_METHOD,
                ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD
            )
        }

        // Retry state after a failed check: it offers the same choices as the entry state, but
        // with an error message in front.
        stateMachineDsl.state(ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_CHOOSE_PAYMENT_METHOD) {
            onEnter { event, payload: ChatAcceptSubscriptionInvitationInteractor.AcceptSubscriptionInvitationPayload, _ ->
                scenarioItemsList.add(PAYMENT_ERROR_MESSAGE.create(res, null))
                // Removing the collapsed prompt before adding it back places it after the new
                // error message instead of wherever an earlier state left it.
                scenarioItemsList.removeBubbles(LINK_BANK_CARD_MESSAGE_COLLAPSED)
                scenarioItemsList.add(LINK_BANK_CARD_MESSAGE_COLLAPSED.create(res, null))
                scenarioItemsList.add(PAYMENT_METHODS_CHOICE.create(res, payload.paymentMethods))
                scenarioItemsList.add(AGREEMENTS.create(res, null))
            }
            // Exit keeps the collapsed prompt, so the next state inherits it; only the error, the
            // picker and the agreements go.
            onExit { event, _ ->
                scenarioItemsList.removeBubbles(
                    PAYMENT_ERROR_MESSAGE,
                    PAYMENT_METHODS_CHOICE
                )
                scenarioItemsList.removeBubbles(AGREEMENTS)
            }
            // Each new-method event from this retry state leads to the same linking states as from
            // the entry state.
            to(
                Event.SHOW_METHOD_NEW_SBERPAY,
                ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBERPAY,
            )
            to(
                Event.SHOW_METHOD_NEW_SBP,
                ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBP,
            )
            to(
                Event.SHOW_METHOD_NEW_BANK_CARD,
                ACCEPT_SUBSCRIPTION_INVITATION_LINK_BANK_CARD,
            )
            to(
                Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_CHOOSE_PAYMENT_METHOD
            )
        }

        // Bank card linking state; it also handles in-place updates of the change-method button
        // while the card form stays open.
        stateMachineDsl.state(ACCEPT_SUBSCRIPTION_INVITATION_LINK_BANK_CARD) {
            // The payload type depends on the event, hence Any? with casts below. A payload of the
            // other type makes the cast throw ClassCastException.
            onEnter { event, payload: Any?, _ ->
                if (event == Event.PAYMENT_PROCESS_UPDATE) {
                    // On a process update the payload is the enabled flag of the change-method button
                    val enabled = payload as Boolean
                    // The button is added only when the method count is other than 1, so the
                    // update is skipped when it is absent instead of touching a missing item.
                    if (scenarioItemsList.containsElement(CHANGE_PAYMENT_METHOD_BUTTON)) {
                        scenarioItemsList.updateChatItem(CHANGE_PAYMENT_METHOD_BUTTON) {
                            (it as ChatAcceptSubscriptionInvitationChangePaymentMethodState).isEnabled = enabled
                        }
                    }
                } else {
                    // Smart-casts payload for the rest of this branch.
                    payload as ChatAcceptSubscriptionInvitationInteractor.AcceptSubscriptionInvitationPayload
                    val acceptSubscriptionInvitationCount = payload.paymentMethodCount
                    // Example: count 1 gives prompt, input, web view, agreements. Count 3 gives
                    // input, web view, change button. Any count other than 1, including 0, takes
                    // the button branch.
                    if (acceptSubscriptionInvitationCount == 1) {
                        scenarioItemsList.add(LINK_BANK_CARD_MESSAGE.create(res, null))
                    }
                    scenarioItemsList.add(BANK_CARD_INPUT_MESSAGE.create(res, null))
                    // The web view item is built from the payload's webView.
                    scenarioItemsList.add(BANK_CARD_WEB_VIEW.create(res, payload.webView))
                    scenarioItemsList.add(
                        if (acceptSubscriptionInvitationCount == 1) {
                            AGREEMENTS.create(res, null)
                        } else {
                            CHANGE_PAYMENT_METHOD_BUTTON.create(res, null)
                        }
                    )
                }
            }
            // A PAYMENT_PROCESS_UPDATE only toggles the button and returns to this state, so the
            // card form must survive it. Any other exit removes the form together with whichever
            // prompt, button or agreements are present.
            onExit { event, _ ->
                if (event != Event.PAYMENT_PROCESS_UPDATE) {
                    scenarioItemsList.removeBubbles(
                        BANK_CARD_INPUT_MESSAGE,
                        BANK_CARD_WEB_VIEW
                    )
                    scenarioItemsList.removeBubbles(
                        LINK_BANK_CARD_MESSAGE,
                        LINK_BANK_CARD_MESSAGE_COLLAPSED,
                        CHANGE_PAYMENT_METHOD_BUTTON,
                        AGREEMENTS
                    )
                }
            }
            // Self-transition carrying the Boolean payload handled in onEnter.
            to(
                Event.PAYMENT_PROCESS_UPDATE,
                ACCEPT_SUBSCRIPTION_INVITATION_LINK_BANK_CARD,
            )
            to(
                Event.AMOUNT_EXCEED_LINK_BANK_CARD,
                ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_LINK_BANK_CARD
            )
            to(
                Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
            )
            // Starting payment tears down the card form and moves to the loader.
            to(
                Event.PAYMENT_PROCESSING,
                PAYMENT_LOADER
            )
            to(
                Event.CHOOSE_PAYMENT_METHOD,
                ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD
            )
            to(
                Event.SHOW_METHOD_NEW_BANK_CARD,
                ACCEPT_SUBSCRIPTION_INVITATION_LINK_BANK_CARD,
            )
        }

        // SberPay linking state: it wipes every payment item, then shows a processing message.
        stateMachineDsl.state(ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBERPAY) {
            // Payment.entries holds every item kind of the payment provider, so loaders, errors,
            // pickers and card forms from any earlier state are cleared one kind at a time.
            onEnter { event, payload: ChatAcceptSubscriptionInvitationInteractor.AcceptSubscriptionInvitationPayload, _ ->
                Payment.entries.forEach {
                    scenarioItemsList.removeBubbles(it)
                }
                val acceptSubscriptionInvitationCount = payload.paymentMethodCount
                // Example: count 1 gives prompt then processing. Count 2 gives processing then
                // change button. Count 0 gives only the processing message.
                if (acceptSubscriptionInvitationCount == 1) {
                    scenarioItemsList.add(LINK_BANK_CARD_MESSAGE.create(res, null))
                }
                scenarioItemsList.add(PAYMENT_PROCESSING_MESSAGE.create(res, null))
                if (acceptSubscriptionInvitationCount > 1) {
                    scenarioItemsList.add(CHANGE_PAYMENT_METHOD_BUTTON.create(res, null))
                }
            }
            // Exit removes the prompts and the button; the processing message is removed in a
            // separate call.
            onExit { event, _ ->
                scenarioItemsList.removeBubbles(
                    LINK_BANK_CARD_MESSAGE,
                    LINK_BANK_CARD_MESSAGE_COLLAPSED,
                    CHANGE_PAYMENT_METHOD_BUTTON
                )
                scenarioItemsList.removeBubbles(PAYMENT_PROCESSING_MESSAGE)
            }
            to(
                Event.PAYMENT_PROCESSING,
                PAYMENT_LOADER
            )
            to(
                Event.CHOOSE_PAYMENT_METHOD,
                ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD
            )
        }

        // Builds the same items as the SberPay state but, unlike it, also routes check failures to
        // the two error states.
        stateMachineDsl.state(ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBP) {
            onEnter { event, payload: ChatAcceptSubscriptionInvitationInteractor.AcceptSubscriptionInvitationPayload, _ ->
                Payment.entries.forEach {
                    scenarioItemsList.removeBubbles(it)
                }
                val acceptSubscriptionInvitationCount = payload.paymentMethodCount
                if (acceptSubscriptionInvitationCount == 1) {
                    scenarioItemsList.add(LINK_BANK_CARD_MESSAGE.create(res, null))
                }
                scenarioItemsList.add(PAYMENT_PROCESSING_MESSAGE.create(res, null))
                if (acceptSubscriptionInvitationCount > 1) {
                    scenarioItemsList.add(CHANGE_PAYMENT_METHOD_BUTTON.create(res, null))
                }
            }
            onExit { event, _ ->
                scenarioItemsList.removeBubbles(
                    LINK_BANK_CARD_MESSAGE,
                    LINK_BANK_CARD_MESSAGE_COLLAPSED,
                    CHANGE_PAYMENT_METHOD_BUTTON
                )
                scenarioItemsList.removeBubbles(PAYMENT_PROCESSING_MESSAGE)
            }
            to(
                Event.PAYMENT_PROCESSING,
                PAYMENT_LOADER
            )
            to(
                Event.CHOOSE_PAYMENT_METHOD,
                ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD
            )
            to(
                Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_CHOOSE_PAYMENT_METHOD
            )
            // A failed check with no alternative stays on SBP through the error variant below
            // instead of going back to the picker.
            to(
                Event.CHECK_ERROR_WITHOUT_CHOICE,
                ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_LINK_SBP
            )
        }

        // SBP retry state: an error message plus a processing message, with no picker.
        stateMachineDsl.state(ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_LINK_SBP) {
            // Event and payload are ignored; the items depend on nothing passed in.
            onEnter { _, _: Any?, _ ->
                Payment.entries.forEach {
                    // Both items added below are Payment entries, so this sweep also clears the
                    // copies a previous visit left when onExit kept them.
                    scenarioItemsList.removeBubbles(it)
                }
                scenarioItemsList.apply {
                    add(PAYMENT_ERROR_MESSAGE.create(res, null))
                    add(PAYMENT_PROCESSING_MESSAGE.create(res, null))
                }
            }
            // On CHECK_ERROR_WITHOUT_CHOICE the items are kept, because this state is re-entered
            // and its onEnter sweep replaces them. Any other exit removes them.
            onExit { event, _ ->
                if (event != Event.CHECK_ERROR_WITHOUT_CHOICE) {
                    scenarioItemsList.removeBubbles(
                        PAYMENT_ERROR_MESSAGE,
                        PAYMENT_PROCESSING_MESSAGE
                    )
                }
            }
            to(
                Event.PAYMENT_PROCESSING,
                PAYMENT_LOADER
            )
            to(
                Event.CHOOSE_PAYMENT_METHOD,
                ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD
            )
            to(
                Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_CHOOSE_PAYMENT_METHOD
            )
            to(
                Event.CHECK_ERROR_WITHOUT_CHOICE,
                ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_LINK_SBP
            )
        }

        // Amount-exceeded state that offers alternative methods through the error variant of the
        // picker.
        stateMachineDsl.state(ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD) {
            // Adds the error, a collapsed prompt and PAYMENT_ERROR_METHODS_CHOICE built from
            // payload.paymentMethods, in that order.
            onEnter { event, payload: ChatAcceptSubscriptionInvitationInteractor.AcceptSubscriptionInvitationPayload, _ ->
                scenarioItemsList.add(AMOUNT_EXCEED_ERROR_MESSAGE.create(res, null))
                scenarioItemsList.add(LINK_BANK_CARD_MESSAGE_COLLAPSED.create(res, null))
                scenarioItemsList.add(PAYMENT_ERROR_METHODS_CHOICE.create(res, payload.paymentMethods))
            }
            // The collapsed prompt is kept on exit, so the following state inherits it; for
            // example, LINK_BANK_CARD's exit removes it.
            onExit { event, _ ->
                scenarioItemsList.removeBubbles(
                    AMOUNT_EXCEED_ERROR_MESSAGE,
                    PAYMENT_ERROR_METHODS_CHOICE
                )
            }
            // Self-transition; exit removes the error and picker, and enter adds them again.
            to(
                Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
            )
            to(
                Event.AMOUNT_EXCEED_LINK_BANK_CARD,
                ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_LINK_BANK_CARD
            )
            to(
                Event.SHOW_METHOD_NEW_SBERPAY,
                ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBERPAY,
            )
            to(
                Event.SHOW_METHOD_NEW_SBP,
                ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBP,
            )
            to(
                Event.SHOW_METHOD_NEW_BANK_CARD,
                ACCEPT_SUBSCRIPTION_INVITATION_LINK_BANK_CARD,
            )
            to(
                Event.PAYMENT_PROCESSING,
                PAYMENT_LOADER
            )
        }

        // Amount-exceeded card form, reachable from the loader, the card state and the
        // amount-exceeded choice state.
        stateMachineDsl.state(ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_LINK_BANK_CARD) {
            // The payload is a BankCardTemplate and the third argument is isNewWebView. Items are
            // added only when isNewWebView is false; with true, nothing is appended and the form
            // already in the list stays as it is.
            onEnter { event, bankCardTemplate: BankCardTemplate, isNewWebView: Boolean ->
                if (!isNewWebView) {
                    scenarioItemsList.apply {
                        // Order: PAYMENT_HACKY_EMPTY_MESSAGE first, then the error, the card
                        // input, the web view built from bankCardTemplate, and the agreements.
                        add(PAYMENT_HACKY_EMPTY_MESSAGE.create(res, null))
                        add(AMOUNT_EXCEED_ERROR_MESSAGE.create(res, null))
                        add(BANK_CARD_INPUT_MESSAGE.create(res, null))
                        add(BANK_CARD_WEB_VIEW.create(res, bankCardTemplate))
                        add(AGREEMENTS.create(res, null))
                    }
                }
            }
            // The two self-transitions below skip the teardown so the open web view survives. Any
            // other exit, for example PAYMENT_PROCESSING, removes the form and the collapsed
            // prompt left by the amount-exceeded choice state.
            onExit { event, _ ->
                if (event != Event.AMOUNT_EXCEED_LINK_BANK_CARD && event != Event.PAYMENT_PROCESS_UPDATE) {
                    scenarioItemsList.removeBubbles(
                        LINK_BANK_CARD_MESSAGE_COLLAPSED,
                        AGREEMENTS
                    )
                    scenarioItemsList.removeBubbles(
                        PAYMENT_HACKY_EMPTY_MESSAGE,
                        AMOUNT_EXCEED_ERROR_MESSAGE,
                        BANK_CARD_INPUT_MESSAGE,
                        BANK_CARD_WEB_VIEW
                    )
                }
            }
            to(
                Event.AMOUNT_EXCEED_LINK_BANK_CARD,
                ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_LINK_BANK_CARD
            )
            to(
                Event.PAYMENT_PROCESS_UPDATE,
                ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_LINK_BANK_CARD,
            )
            to(
                Event.PAYMENT_PROCESSING,
                PAYMENT_LOADER
            )
        }

        // Loader shown while a payment runs; its transitions lead back to the choice, linking and
        // amount-exceeded states.
        stateMachineDsl.state(PAYMENT_LOADER) {
            // Appends a single loader message; event and payload are ignored.
            onEnter { _, _: Any?, _ ->
                scenarioItemsList.apply {
                    add(PAYMENT_LOADER_MESSAGE.create(res, null))
                }
            }
            // Every exit removes the loader, the PAYMENT_PROCESSING self-transition included.
            onExit { event, _ ->
                scenarioItemsList.removeBubbles(PAYMENT_LOADER_MESSAGE)
            }
            to(
                Event.PAYMENT_PROCESSING,
                PAYMENT_LOADER
            )
            to(
                Event.AMOUNT_EXCEED_LINK_BANK_CARD,
                ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_LINK_BANK_CARD
            )
            to(
                Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
            )
            to(
                Event.CHOOSE_PAYMENT_METHOD,
                ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD
            )
            to(
                Event.SHOW_METHOD_NEW_SBERPAY,
                ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBERPAY,
            )
            to(
                Event.SHOW_METHOD_NEW_SBP,
                ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBP,
            )
            to(
                Event.SHOW_METHOD_NEW_BANK_CARD,
                ACCEPT_SUBSCRIPTION_INVITATION_LINK_BANK_CARD,
            )
        }
    }
}
