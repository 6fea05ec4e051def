/*
 * Registers the certificate activation flow on the chat state machine. Each state gets enter and
 * exit hooks that edit the shared chatItems list, plus the events that lead out of it. Activation
 * clears the list and asks for the certificate, and leaving it with a CertificatePayload snaps the
 * entered certificate into the chat. PAYMENT_LOADER acts as the hub that shows a loader and routes
 * each payment outcome to a link-card, choose-method or check-error state. Several states take
 * their hooks and transitions from separate setup objects, which receive the same list and
 * resources.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor.CertificatePayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.AMOUNT_EXCEED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.AMOUNT_EXCEED_LINK_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_PROCESSING
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.RETYPE_CERTIFICATE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_AMOUNT_EXCEED_EXISTING_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_AMOUNT_EXCEED_LINK_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_CHECK_ERROR_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_CHECK_ERROR_LINK_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_LINK_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_LINK_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_LINK_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_LOADER
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateActivationItemProvider.CertificateActivation
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.StateMachineDSL

/**
 * Holds no state. Everything it configures lives in the DSL and in the list passed to setup.
 */
object ChatCertificateActivationScenario {
    /**
     * Lets Java callers invoke setup as a static method.
     */
    @JvmStatic
    fun setup(
        chatItems: ArrayList<ChatItemState>,
        resources: ResourcesWrapper,
        data: ChatContextData,
        dsl: ChatMachineDSL
    ){
        dsl.state(CERTIFICATE_ACTIVATION) {
            // Clearing first means every entry, including a return via RETYPE_CERTIFICATE, starts
            // the chat from an empty list with just the intro and the input bubble. The enter
            // payload goes only to the input bubble.
            onEnter { _, payload, _ ->
                chatItems.clear()
                chatItems.add(CertificateActivation.INIT_MESSAGE.create(resources, null))
                chatItems.add(CertificateActivation.INPUT_MESSAGE.create(resources, payload))
            }

            // The safe cast makes the rewrite conditional: an exit whose payload is null or of
            // another type leaves the intro and input bubbles untouched.
            onExit { _, payload ->
                val certificatePayload = payload as? CertificatePayload
                if (certificatePayload != null) {
                    // The intro is swapped for its collapsed form, which is appended at the end of
                    // the list.
                    removeBubbles(chatItems, CertificateActivation.INIT_MESSAGE)
                    chatItems.add(
                        CertificateActivation.INIT_MESSAGE_COLLAPSED.create(
                            resources,
                            null
                        )
                    )
                    // The input bubble is replaced by a snapped bubble built from the formatted
                    // certificate, which depends on both the certificate and its isAutoActivate
                    // flag.
                    removeBubbles(chatItems, CertificateActivation.INPUT_MESSAGE)
                    chatItems.add(
                        CertificateActivation.CERTIFICATE_MESSAGE
                            .create(resources, BillingUtils.formatCertificate(
                                certificatePayload.certificate,
                                certificatePayload.isAutoActivate))
                            .apply { this.isSnapped = true }
                    )
                }
            }

            // Event and state share the name AUTH, so both are qualified
            to(ChatStateMachineRepository.Event.AUTH, ChatStateMachineRepository.State.AUTH)
            to(SHOW_METHOD_NEW_BANK_CARD, CERTIFICATE_LINK_BANK_CARD)
            to(AMOUNT_EXCEED, CERTIFICATE_AMOUNT_EXCEED_EXISTING_BANK_CARD)
            // Starting payment from here goes through the loader state, which later decides where
            // the flow continues.
            to(PAYMENT_PROCESSING, PAYMENT_LOADER)
        }
        // The hooks are shared class instances, so the amount-exceed variant below can reuse the
        // same bubble edits.
        dsl.state(CERTIFICATE_CHOOSE_PAYMENT_METHOD) {
            onEnter(
                CertificateChoosePaymentMethodEnter(chatItems, resources)
            )
            onExit(
                CertificateChoosePaymentMethodExit(chatItems, resources)
            )

            // A repeated choice re-enters this state. The enter hook removes the card-link bubbles
            // before adding them, so they do not pile up.
            to(CHOOSE_PAYMENT_METHOD, CERTIFICATE_CHOOSE_PAYMENT_METHOD)
            to(SHOW_METHOD_NEW_BANK_CARD, CERTIFICATE_LINK_BANK_CARD)
            to(SHOW_METHOD_NEW_SBERPAY, CERTIFICATE_LINK_SBERPAY)
            to(SHOW_METHOD_NEW_SBP, CERTIFICATE_LINK_SBP)
        }
        // These states are configured by separate setup objects. Only the two bank-card link
        // states also receive the chat context data.
        dsl.state(CERTIFICATE_LINK_BANK_CARD, ChatCertificateActivationSetup3(chatItems, resources, data))
        dsl.state(CERTIFICATE_LINK_SBERPAY, ChatCertificateActivationSetup4(chatItems, resources))
        dsl.state(CERTIFICATE_LINK_SBP, ChatCertificateActivationScenarioSetup5(chatItems, resources))
        // Shows the same bubbles as the plain choose state, but its only way forward is the
        // amount-exceed bank-card link, with no SberPay or SBP route.
        dsl.state(CERTIFICATE_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD) {
            onEnter(
                CertificateChoosePaymentMethodEnter(chatItems, resources)
            )
            onExit(
                CertificateChoosePaymentMethodExit(chatItems, resources)
            )

            to(CHOOSE_PAYMENT_METHOD, CERTIFICATE_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD)
            to(SHOW_METHOD_NEW_BANK_CARD, CERTIFICATE_AMOUNT_EXCEED_LINK_BANK_CARD)
        }
        dsl.state(CERTIFICATE_AMOUNT_EXCEED_LINK_BANK_CARD, ChatCertificateActivationScenarioSetup7(chatItems, resources, data))
        dsl.state(CERTIFICATE_AMOUNT_EXCEED_EXISTING_BANK_CARD, ChatCertificateActivationScenarioSetup8(chatItems, resources))
        dsl.state(CERTIFICATE_CHECK_ERROR_CHOOSE_PAYMENT_METHOD, ChatCertificateActivationSetup(chatItems, resources))
        dsl.state(CERTIFICATE_CHECK_ERROR_LINK_SBP) {
            // The reentry guard matters because CHECK_ERROR_WITHOUT_CHOICE loops back to this
            // state. Without it, each repeat would append another pair of error and processing
            // bubbles.
            onEnter { _, payload, reentry ->
                if (reentry.not()) {
                    val certificatePayload = payload as CertificatePayload?
                    chatItems.add(
                        PAYMENT_ERROR_MESSAGE
                            .create(resources, null)
                    )
                    chatItems.add(
                        PAYMENT_PROCESSING_MESSAGE
                            .create(resources, null)
                    )
                }
            }

            to(CHECK_ERROR_WITHOUT_CHOICE, CERTIFICATE_CHECK_ERROR_LINK_SBP)
            // Going back to activation clears the whole chat list on entry, error bubbles
            // included.
            to(RETYPE_CERTIFICATE, CERTIFICATE_ACTIVATION)
            to(PAYMENT_PROCESSING, PAYMENT_LOADER)
        }
        // The loader bubble lives only while the machine is in this state: it is added on enter
        // and removed on exit, whatever event leaves.
        dsl.state(PAYMENT_LOADER) {
            onEnter { _, _, _ ->
                chatItems.add(
                    PAYMENT_LOADER_MESSAGE.create(resources, null)
                )
            }
            onExit { _, _ ->
                removeBubbles(chatItems, PAYMENT_LOADER_MESSAGE)
            }
            // Each payment outcome event maps to its target state. AMOUNT_EXCEED goes to the
            // existing-card state, just as it does from activation.
            to(AMOUNT_EXCEED, CERTIFICATE_AMOUNT_EXCEED_EXISTING_BANK_CARD)
            to(AMOUNT_EXCEED_LINK_BANK_CARD, CERTIFICATE_AMOUNT_EXCEED_LINK_BANK_CARD)
            to(AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, CERTIFICATE_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD)
            to(CHECK_ERROR_WITHOUT_CHOICE, CERTIFICATE_CHECK_ERROR_LINK_SBP)
            to(CHECK_ERROR_CHOOSE_PAYMENT_METHOD, CERTIFICATE_CHECK_ERROR_CHOOSE_PAYMENT_METHOD)
            // The choose and show-method events lead to the same targets as they do from
            // CERTIFICATE_CHOOSE_PAYMENT_METHOD.
            to(CHOOSE_PAYMENT_METHOD, CERTIFICATE_CHOOSE_PAYMENT_METHOD)
            to(SHOW_METHOD_NEW_BANK_CARD, CERTIFICATE_LINK_BANK_CARD)
            to(SHOW_METHOD_NEW_SBERPAY, CERTIFICATE_LINK_SBERPAY)
            to(SHOW_METHOD_NEW_SBP, CERTIFICATE_LINK_SBP)
        }
    }
}
