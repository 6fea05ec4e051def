/*
 * Registers the chat state machine's change-payment-method states on the given builder. Two states
 * are configured inline here: each adds bubbles to the shared chatItems list on enter and removes
 * them on exit. The other states take their handlers from separate config objects built from the
 * same chatItems and resources, some also with contextData. From the choose-method state, the six
 * CHANGE_TO_* events lead to per-method states. The new-bank-card state can go back to choosing a
 * method or move to one of two amount-exceed states. Every handler mutates one list, so the order
 * of add calls is the order of bubbles.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.billing.interactors.PaymentMethodsInteractor.PaymentMethods
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.containsElement
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider.ChangePaymentMethod
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.StateMachineDSL

object ChatChangePaymentMethodScenario {

    /**
     * Only declares states and transitions on builder, so nothing is added to chatItems until the
     * machine enters a state; every handler and config object captures the same chatItems list.
     */
    @JvmStatic
    fun setup(
        chatItems: ArrayList<ChatItemState>,
        resources: ResourcesWrapper,
        contextData: ChatContextData?,
        builder: ChatMachineDSL,
    ) {
        builder.run {
            state(State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD) {
                // Expects a PaymentMethods payload and a contextData whose currentScenario is
                // ChangePaymentMethod; a null contextData or another scenario type makes the cast
                // on the next line throw. isSilently is not consulted, so both bubbles are added
                // on every entry.
                onEnter { event, payload: PaymentMethods, isSilently: Boolean ->
                    val data = contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
                    chatItems.run {
                        // The header gets the purchase option's object_title, or an empty string
                        // when purchaseOption is null.
                        add(ChangePaymentMethod.CHOOSE_METHOD_MESSAGE.create(resources, data.purchaseOption?.object_title ?: ""))
                        add(Payment.PAYMENT_METHODS_CHOICE.create(resources, payload))
                    }
                }
                // Removes exactly the two bubble kinds added on enter, so leaving by any
                // transition below clears the method choice from the chat.
                onExit { event, payload ->
                    chatItems.run {
                        removeBubbles(ChangePaymentMethod.CHOOSE_METHOD_MESSAGE)
                        removeBubbles(Payment.PAYMENT_METHODS_CHOICE)
                    }
                }
                // INITIAL maps back to this same state, while each CHANGE_TO_* event picks one of
                // six targets, a new and an existing variant per method.
                to(Event.INITIAL, State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD)
                to(Event.CHANGE_TO_NEW_SBERPAY, State.CHANGE_PAYMENT_METHOD_TO_NEW_SBERPAY)
                to(Event.CHANGE_TO_EXISTING_SBERPAY, State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBERPAY)
                to(Event.CHANGE_TO_NEW_SBP, State.CHANGE_PAYMENT_METHOD_TO_NEW_SBP)
                to(Event.CHANGE_TO_EXISTING_SBP, State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBP)
                to(Event.CHANGE_TO_NEW_BANK_CARD, State.CHANGE_PAYMENT_METHOD_TO_NEW_BANK_CARD)
                to(Event.CHANGE_TO_EXISTING_BANK_CARD, State.CHANGE_PAYMENT_METHOD_TO_EXISTING_BANK_CARD)
            }

            // States from here to the new-bank-card block are configured by separate objects; some
            // receive contextData and some do not.
            state(State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD, ChatChangePaymentMethodScenarioSetup2(chatItems, resources))

            state(State.CHANGE_PAYMENT_METHOD_CHECK_ERROR_CHOOSE_METHOD, PaymentErrorStateConfig(chatItems, resources))

            state(State.CHANGE_PAYMENT_METHOD_PROCESSING, ProcessingStateConfig(chatItems, resources))

            state(State.CHANGE_PAYMENT_METHOD_TO_NEW_SBERPAY, ChatChangePaymentMethodScenarioSetup5(contextData, chatItems, resources))

            state(State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBERPAY, ChatChangePaymentMethodScenarioSetup6(contextData, chatItems, resources))

            state(State.CHANGE_PAYMENT_METHOD_TO_NEW_SBP, ChatChangePaymentMethodScenarioSetup7(contextData, chatItems, resources))

            state(State.CHANGE_PAYMENT_METHOD_CHECK_ERROR_FROM_NEW_SBP, ChatChangePaymentMethodScenarioSetup8(chatItems, resources))

            state(State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBP, ChatChangePaymentMethodStateSetup(contextData, chatItems, resources))

            state(State.CHANGE_PAYMENT_METHOD_TO_NEW_BANK_CARD) {
                // The payload type depends on the event: a Boolean for PAYMENT_PROCESS_UPDATE, a
                // BankCardTemplate otherwise; a payload of the wrong type makes the cast throw.
                onEnter { event, payload: Any?, isSilently: Boolean ->
                    if (event == Event.PAYMENT_PROCESS_UPDATE) {
                        // Progress updates only toggle the "change payment method" button
                        val isEnabled = payload as Boolean
                        // The button is only added when chooseAnotherMethodEnabled is true on a
                        // full entry, so the update is skipped when the button was never added.
                        if (chatItems.containsElement(Payment.CHANGE_PAYMENT_BUTTON)) {
                            chatItems.updateChatItem(Payment.CHANGE_PAYMENT_BUTTON) { button: ChatButtonState ->
                                button.isEnabled = isEnabled
                            }
                        }
                    } else {
                        val data = contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
                        chatItems.run {
                            // Example: with chooseAnotherMethodEnabled true, five bubbles are
                            // added (collapsed choice, input message with a null title, web view,
                            // change button, agreements). With it false, three are added, and the
                            // input message carries object_title.
                            if (data.chooseAnotherMethodEnabled) {
                                add(ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(resources, null))
                            }
                            add(ChangePaymentMethod.BANK_CARD_INPUT_MESSAGE.create(resources, data.purchaseOption?.object_title.takeIf { !data.chooseAnotherMethodEnabled }))
                            add(Payment.BANK_CARD_WEB_VIEW.create(resources, payload as BankCardTemplate))
                            if (data.chooseAnotherMethodEnabled) {
                                add(Payment.CHANGE_PAYMENT_BUTTON.create(resources, null))
                            }
                            add(Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null))
                        }
                    }
                }
                // An exit caused by PAYMENT_PROCESS_UPDATE keeps every bubble, so the
                // self-transition below only flips the button instead of removing and re-adding
                // the form.
                onExit { event, payload ->
                    if (event != Event.PAYMENT_PROCESS_UPDATE) {
                        chatItems.run {
                            // Also names the collapsed message and change button, since whether
                            // they were added depends on chooseAnotherMethodEnabled.
                            removeBubbles(ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED, ChangePaymentMethod.BANK_CARD_INPUT_MESSAGE)
                            removeBubbles(Payment.BANK_CARD_WEB_VIEW, Payment.CHANGE_PAYMENT_BUTTON, Payment.PAYMENT_AGREEMENTS_MESSAGE)
                        }
                    }
                }
                to(Event.PAYMENT_PROCESS_UPDATE, State.CHANGE_PAYMENT_METHOD_TO_NEW_BANK_CARD)
                to(Event.CHOOSE_PAYMENT_METHOD, State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD)
                to(Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD)
                to(Event.AMOUNT_EXCEED_WITHOUT_CHOICE, State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_FROM_NEW_BANK_CARD)
            }

            // Reached from the new-bank-card state through AMOUNT_EXCEED_WITHOUT_CHOICE.
            state(State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_FROM_NEW_BANK_CARD, ChatChangePaymentMethodScenarioSetup11(contextData, chatItems, resources))

            state(State.CHANGE_PAYMENT_METHOD_TO_EXISTING_BANK_CARD, ChatChangePaymentMethodScenarioSetup12(contextData, chatItems, resources))

            // This config object receives no contextData, so it has no access to the current
            // scenario.
            state(State.CHANGE_PAYMENT_METHOD_ASK_CVV_FOR_EXISTING_BANK_CARD, ChatChangePaymentMethodScenarioSetup13(chatItems, resources))
        }
    }
}
