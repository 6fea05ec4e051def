/*
 * Defines the chat state machine's forced-renewal error branch. setup registers states on the
 * shared DSL. Each entry handler appends bubbles to the caller's chat list, and the matching exit
 * handler removes those bubble kinds, so a step's bubbles do not remain after the machine leaves
 * it. The two error-choice states show an error message plus payment methods and send each click
 * event to a processing or method-change state; the other states are built by setup objects that
 * share the same list. addErrorMessageIfNoChoice separately appends a lone error message when the
 * scenario forbids choosing another method.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.payment.PaymentErrorPayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHANGE_TO_EXISTING_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHANGE_TO_EXISTING_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHANGE_TO_EXISTING_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHANGE_TO_NEW_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHANGE_TO_NEW_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHANGE_TO_NEW_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_PROCESSING
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.FORCE_RENEW_ERROR_ASK_CVV_FOR_EXISTING_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_NEW_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.FORCE_RENEW_ERROR_PROCESSING
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.BUY_FROM_CARD_CVV_SENDED_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.DEFAULT_ERROR_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_ERROR_METHODS_CHOICE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.billing.CardNumberVariant
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.statemachine.StateMachineDSL

/**
 * Holds no state of its own; everything it changes is the list passed to setup or to the helper.
 */
object ChatForceRenewErrorScenario {

    /**
     * Must be given the same list the chat screen renders, since the registered handlers capture
     * list, wrapper and data and change that list later, when states are entered or left, not
     * while setup runs. Inside with(dsl), the state and to calls go to this DSL, and the block's
     * value is the function's result.
     */
    @JvmStatic
    fun setup(
        list: ArrayList<ChatItemState>,
        wrapper: ResourcesWrapper,
        data: ChatContextData,
        dsl: ChatMachineDSL,
    ) = with(dsl) {
        // Expects a PaymentErrorPayload on entry and shows the amount-exceeded variant of the
        // error.
        state(ChatStateMachineRepository.State.FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD) {
            // Appends the error first and the method list second, so the choices appear under the
            // message. A masked number is built only when a tried account exists, its ps_key is
            // not SBP and its title is non-null; for example, a non-SBP account titled 1234 yields
            // getHiddenCardNumber("1234", SHORT), while an SBP account or no account passes null
            // to create.
            onEnter<PaymentErrorPayload> { _, payload, _ ->
                list += AMOUNT_EXCEED_ERROR_MESSAGE.create(
                    wrapper,
                    payload.triedPsAccount?.takeIf { it.ps_key != PsKey.SBP }?.title?.let {
                        BillingUtils.getHiddenCardNumber(
                            lastDigits = it,
                            cardNumberVariant = CardNumberVariant.SHORT,
                        )
                    },
                )
                // payload.paymentMethods is passed through unchanged, so whatever it holds becomes
                // the options the user can click.
                list += PAYMENT_ERROR_METHODS_CHOICE.create(wrapper, payload.paymentMethods)
            }
            // Removes both bubble kinds added on entry, so moving on to processing or a method
            // change does not leave the old error and choices in the chat. The
            // CHOOSE_PAYMENT_METHOD transition below targets this same state, keeping the machine
            // here on that event.
            onExit { _, _ ->
                list.removeBubbles(AMOUNT_EXCEED_ERROR_MESSAGE, PAYMENT_ERROR_METHODS_CHOICE)
            }
            /* Клики */
            to(
                CHOOSE_PAYMENT_METHOD,
                FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD,
            )
            // Processing and the six change events lead to states registered later in this same
            // function.
            to(
                PAYMENT_PROCESSING,
                FORCE_RENEW_ERROR_PROCESSING,
            )
            // SberPay, SBP and bank card each have a new and an existing variant, giving six
            // change events, each mapped to its own FORCE_RENEW_ERROR_CHANGE_TO state.
            to(
                CHANGE_TO_NEW_SBERPAY,
                FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBERPAY,
            )
            to(
                CHANGE_TO_EXISTING_SBERPAY,
                FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBERPAY,
            )
            to(
                CHANGE_TO_NEW_SBP,
                FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBP,
            )
            to(
                CHANGE_TO_EXISTING_SBP,
                FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBP,
            )
            to(
                CHANGE_TO_NEW_BANK_CARD,
                FORCE_RENEW_ERROR_CHANGE_TO_NEW_BANK_CARD,
            )
            to(
                CHANGE_TO_EXISTING_BANK_CARD,
                FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_BANK_CARD,
            )
        }
        // Mirrors the amount-exceeded state above, except that it shows DEFAULT_ERROR_MESSAGE and
        // its CHOOSE_PAYMENT_METHOD transition returns to this state instead. Keep the two
        // transition lists in step when editing either.
        state(ChatStateMachineRepository.State.FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD) {
            // Masking rule and bubble order are the same as in the amount-exceeded entry handler.
            onEnter<PaymentErrorPayload> { _, payload, _ ->
                list += DEFAULT_ERROR_MESSAGE.create(
                    wrapper,
                    payload.triedPsAccount?.takeIf { it.ps_key != PsKey.SBP }?.title?.let {
                        BillingUtils.getHiddenCardNumber(
                            lastDigits = it,
                            cardNumberVariant = CardNumberVariant.SHORT,
                        )
                    },
                )
                list += PAYMENT_ERROR_METHODS_CHOICE.create(wrapper, payload.paymentMethods)
            }
            // Names DEFAULT_ERROR_MESSAGE rather than the amount-exceeded message, matching what
            // onEnter added here.
            onExit { _, _ ->
                list.removeBubbles(DEFAULT_ERROR_MESSAGE, PAYMENT_ERROR_METHODS_CHOICE)
            }
            /* Клики */
            to(
                CHOOSE_PAYMENT_METHOD,
                ChatStateMachineRepository.State.FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD,
            )
            // Targets are identical to the amount-exceeded state, so both error screens lead into
            // the same processing and change states.
            to(
                PAYMENT_PROCESSING,
                FORCE_RENEW_ERROR_PROCESSING,
            )
            to(
                CHANGE_TO_NEW_SBERPAY,
                FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBERPAY,
            )
            to(
                CHANGE_TO_EXISTING_SBERPAY,
                FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBERPAY,
            )
            to(
                CHANGE_TO_NEW_SBP,
                FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBP,
            )
            to(
                CHANGE_TO_EXISTING_SBP,
                FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBP,
            )
            to(
                CHANGE_TO_NEW_BANK_CARD,
                FORCE_RENEW_ERROR_CHANGE_TO_NEW_BANK_CARD,
            )
            to(
                CHANGE_TO_EXISTING_BANK_CARD,
                FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_BANK_CARD,
            )
        }
        // Each of these states is built by a handler that gets the same data, list and wrapper, so
        // all of them edit one chat history: processing, then the change to a new or saved
        // SberPay, SBP and bank card.
        state(FORCE_RENEW_ERROR_PROCESSING, ForceRenewErrorCvvStateSetup(data, list, wrapper))
        // Each setup object also receives data, which the inline states in this function never
        // read.
        state(FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBERPAY, ForceRenewErrorAmountStateSetup(data, list, wrapper))
        state(FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBERPAY, ForceRenewErrorExistingCardStateSetup(data, list, wrapper))
        state(FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBP, ChatForceRenewErrorAmountExceedState(data, list, wrapper))
        state(FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBP, ChatForceRenewErrorDefaultState(data, list, wrapper))
        state(FORCE_RENEW_ERROR_CHANGE_TO_NEW_BANK_CARD, ForceRenewErrorChangePaymentMethodSetup(data, list, wrapper))
        state(FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_BANK_CARD, ForceRenewErrorDefaultSetup(data, list, wrapper))
        // Entered with a String rather than a payload. Its only transition here, on
        // AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, leads to a state of the change-payment-method flow,
        // not back into this scenario's error states.
        state(FORCE_RENEW_ERROR_ASK_CVV_FOR_EXISTING_BANK_CARD) {
            // Adds the CVV-sent confirmation, which takes no argument, then the web view built
            // from the entered value, so the confirmation sits above the page.
            onEnter<String> { _, value, _ ->
                list += BUY_FROM_CARD_CVV_SENDED_MESSAGE.create(wrapper, null)
                list += BANK_CARD_WEB_VIEW.create(wrapper, value)
            }
            // Clears both bubbles on exit so the web view does not stay in the chat after the next
            // step.
            onExit { _, _ ->
                list.removeBubbles(BUY_FROM_CARD_CVV_SENDED_MESSAGE, BANK_CARD_WEB_VIEW)
            }
            /* Клики */
            to(
                AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD,
            )
        }
    }

    /**
     * Appends at most one bubble: nothing when another method may be chosen, otherwise one error
     * message picked by the error type. It reads the error details from scenarioType rather than
     * from a state payload, and works on any MutableList.
     */
    internal fun addErrorMessageIfNoChoice(
        list: MutableList<ChatItemState>,
        scenarioType: ChatContextData.ScenarioType.ChangePaymentMethod,
        wrapper: ResourcesWrapper,
    ) {
        if (!scenarioType.chooseAnotherMethodEnabled) {
            // Если выбор другого способа оплаты отключён
            when (scenarioType.forceRenewErrorInfo?.type) {
                // A null error info or type falls into the else branch and shows the default
                // message. As in the states above, SBP accounts are excluded, so only other
                // titled accounts are masked.
                PaymentErrorInfo.Type.AMOUNT_EXCEED ->
                    AMOUNT_EXCEED_ERROR_MESSAGE.create(
                        wrapper,
                        scenarioType.forceRenewErrorInfo?.triedPsAccount?.takeIf { it.ps_key != PsKey.SBP }?.title?.let {
                            // Example: type AMOUNT_EXCEED with a tried non-SBP account titled 5678
                            // gives the amount-exceeded message with getHiddenCardNumber("5678",
                            // SHORT); with no tried account, the same message gets null.
                            BillingUtils.getHiddenCardNumber(
                                lastDigits = it,
                                cardNumberVariant = CardNumberVariant.SHORT,
                            )
                        },
                    )
                else ->
                    DEFAULT_ERROR_MESSAGE.create(
                        wrapper,
                        scenarioType.forceRenewErrorInfo?.triedPsAccount?.takeIf { it.ps_key != PsKey.SBP }?.title?.let {
                            // This branch also covers every type other than AMOUNT_EXCEED, so all
                            // other failures show the same default text.
                            BillingUtils.getHiddenCardNumber(
                                lastDigits = it,
                                cardNumberVariant = CardNumberVariant.SHORT,
                            )
                        },
                    )
            }.let { list += it }
        }
    }
}
