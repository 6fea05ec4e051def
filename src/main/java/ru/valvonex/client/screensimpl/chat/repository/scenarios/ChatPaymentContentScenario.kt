/*
 * Registers the chat state machine's payment-content states, each of which appends bubbles to the
 * shared chatItems list on entry and removes them on exit. A few states are defined inline with
 * onEnter, onExit and to blocks. The rest are handed to separate setup objects built over the same
 * chatItems and resources. All handlers mutate one list, so whatever a state's onExit leaves
 * behind is still shown when the next state's onEnter appends.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import androidx.compose.runtime.internal.StabilityInferred
import java.util.ArrayList
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor.PaymentContentPayload
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider.PaymentContent
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.StateMachineDSL

@StabilityInferred(parameters = 0)
object ChatPaymentContentScenario {

    /**
     * The handlers registered here capture chatItems, resources and contextData and use them
     * later, when the machine fires transitions. They do not run during setup.
     */
    @JvmStatic
    fun setup(
        chatItems: ArrayList<ChatItemState>,
        resources: ResourcesWrapper,
        contextData: ChatContextData,
        dsl: ChatMachineDSL,
    ) {
        dsl.state(State.PAYMENT_CONTENT_FROM_ACCOUNT) {
            onEnter { _: Event?, payload: ChatSetupPaymentContentInteractor.PaymentPayload, _: Boolean ->
                contextData.mAbTestAndWatchStatus["no_payment_bubble_esttvod_android"] = false

                // Append order fixes bubble order: the message, the buy button, the optional
                // change-method button, then the agreements message.
                val content = PaymentContent.BUY_FROM_ACCOUNT_MESSAGE
                chatItems += content.create(resources, payload)
                chatItems += Payment.BUY_FROM_ACCOUNT_BUTTON.create(resources, input = null)

                // The change-method button is the only optional bubble here, and the payload flag
                // controls it.
                if (payload.withChangePaymentMethod) {
                    chatItems += Payment.CHANGE_PAYMENT_BUTTON.create(resources, input = null)
                }
                chatItems += Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, input = null)
            }
            // Removes more kinds than onEnter adds, including CHOOSE_METHOD_MESSAGE and
            // CHOOSE_METHOD_MESSAGE_COLLAPSED, so leftovers of those kinds are cleared too.
            onExit { _, _ ->
                val paymentContent = arrayOf(
                    PaymentContent.CHOOSE_METHOD_MESSAGE,
                    PaymentContent.BUY_FROM_ACCOUNT_MESSAGE
                )

                chatItems.removeBubbles(paymentContent)

                val payment = arrayOf(
                    Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED,
                    Payment.BUY_FROM_ACCOUNT_BUTTON,
                    Payment.CHANGE_PAYMENT_BUTTON,
                    Payment.PAYMENT_AGREEMENTS_MESSAGE,
                )

                chatItems.removeBubbles(payment)
            }

            // The only transition declared for this state; it leads to the method chooser.
            to(Event.CHOOSE_PAYMENT_METHOD, State.PAYMENT_CONTENT_CHOOSE_METHOD)
        }
        // Each delegated setup object receives the same list and resources, so it follows the same
        // add-on-enter, remove-on-exit pattern over shared state.
        dsl.state(State.PAYMENT_CONTENT_FROM_GOOGLE_PLAY, GooglePlayPaymentStateSetup(contextData, chatItems, resources))
        dsl.state(State.PAYMENT_CONTENT_FROM_NEW_SBP, SetupThree(chatItems, resources))
        dsl.state(
            State.PAYMENT_CONTENT_CHECK_ERROR_FROM_NEW_SBP,
            SetupFour(chatItems, resources)
        )
        dsl.state(
            State.PAYMENT_CONTENT_FROM_EXISTING_SBP,
            SetupFive(chatItems, resources)
        )
        dsl.state(State.PAYMENT_CONTENT_FROM_NEW_SBERPAY, NewSberpayState(chatItems, resources))
        dsl.state(
            State.PAYMENT_CONTENT_FROM_EXISTING_SBERPAY,
            ExistingSberpayState(chatItems, resources)
        )
        dsl.state(
            State.PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD,
            ExistingBankCardState(chatItems, resources)
        )
        dsl.state(State.PAYMENT_CONTENT_FROM_NEW_BANK_CARD, ChatPaymentNewBankCardStateSetup(chatItems, resources))
        dsl.state(State.PAYMENT_CONTENT_AMOUNT_EXCEED_FROM_NEW_BANK_CARD) {
            onEnter { _: Event?, payload: PaymentContentPayload, isStateEnteredOnUserInput: Boolean ->
                if (!isStateEnteredOnUserInput) {
                    chatItems += Payment.PAYMENT_HACKY_EMPTY_MESSAGE.create(resources, input = null)
                    chatItems += Payment.AMOUNT_EXCEED_ERROR_MESSAGE.create(resources, input = null)
                    // The payload supplies the card-input description and the web-view template;
                    // the other bubbles take no input.
                    chatItems += Payment.BANK_CARD_INPUT_MESSAGE.create(resources, payload.extraDescription)
                    chatItems += Payment.BANK_CARD_WEB_VIEW.create(resources, payload.template)
                    if (payload.withChangePaymentMethod) {
                        chatItems += Payment.CHANGE_PAYMENT_BUTTON.create(resources, input = null)
                    }
                    chatItems += Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, input = null)
                }
            }
            // The removal list mirrors onEnter and adds CHOOSE_METHOD_MESSAGE_COLLAPSED and the
            // CHOOSE_METHOD_MESSAGE content bubble.
            onExit { event, _ ->
                // Bubbles stay while the state re-enters itself
                if (event != Event.AMOUNT_EXCEED_WITHOUT_CHOICE && event != Event.PAYMENT_PROCESS_UPDATE) {
                    val payment = arrayOf(
                        Payment.PAYMENT_HACKY_EMPTY_MESSAGE,
                        Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED,
                        Payment.AMOUNT_EXCEED_ERROR_MESSAGE,
                        Payment.BANK_CARD_INPUT_MESSAGE,
                        Payment.BANK_CARD_WEB_VIEW,
                        Payment.CHANGE_PAYMENT_BUTTON,
                        Payment.PAYMENT_AGREEMENTS_MESSAGE
                    )

                    chatItems.removeBubbles(payment)

                    val paymentContent = arrayOf(
                        PaymentContent.CHOOSE_METHOD_MESSAGE
                    )

                    chatItems.removeBubbles(paymentContent)
                }
            }

            // Two of the four events loop back to this same state; the onExit guard keys on
            // exactly these two.
            to(Event.AMOUNT_EXCEED_WITHOUT_CHOICE, State.PAYMENT_CONTENT_AMOUNT_EXCEED_FROM_NEW_BANK_CARD)
            to(Event.PAYMENT_PROCESS_UPDATE, State.PAYMENT_CONTENT_AMOUNT_EXCEED_FROM_NEW_BANK_CARD)
            // Plain CHOOSE_PAYMENT_METHOD and AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD go to different
            // chooser states, and both trigger full bubble removal.
            to(Event.CHOOSE_PAYMENT_METHOD, State.PAYMENT_CONTENT_CHOOSE_METHOD)
            to(Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, State.PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD)
        }
        dsl.state(State.PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD_CVV_REQUIRED) {
            // The payload is untyped and is passed unchanged as the web view's input.
            onEnter { _: Event?, payload: Any?, _: Boolean ->
                chatItems += Payment.BUY_FROM_CARD_CVV_SENDED_MESSAGE.create(resources, input = null)
                chatItems += Payment.BANK_CARD_WEB_VIEW.create(resources, payload)
            }
            // Removal here is unconditional and matches exactly the two bubbles added on entry.
            onExit { _, _ ->
                val payment = arrayOf(
                    Payment.BUY_FROM_CARD_CVV_SENDED_MESSAGE,
                    Payment.BANK_CARD_WEB_VIEW
                )

                chatItems.removeBubbles(payment)
            }

            // AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD is the only event declared inline for this
            // state.
            to(Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, State.PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD)
        }
        // The chooser, amount-exceed and check-error choose-method states are the targets that the
        // inline transitions above point to.
        dsl.state(State.PAYMENT_CONTENT_CHOOSE_METHOD, ChoosePaymentMethodState(chatItems, resources))
        dsl.state(
            State.PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD,
            AmountExceedState(chatItems, resources)
        )
        dsl.state(
            State.PAYMENT_CONTENT_CHECK_ERROR_CHOOSE_METHOD,
            CheckErrorState(chatItems, resources)
        )
        dsl.state(State.INACCESSIBLE_QUALITY_PAYMENT, InaccessibleQualityStateSetup(chatItems, resources))
        // The last registration; the processing state is configured entirely by its setup object.
        dsl.state(State.PAYMENT_CONTENT_PROCESSING, PaymentProcessingStateSetup(chatItems, resources))
    }
}
