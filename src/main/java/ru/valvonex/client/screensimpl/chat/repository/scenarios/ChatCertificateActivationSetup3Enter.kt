/*
 * Builds the card-details bubbles when the chat enters the card-linking step. It also switches the
 * change-method bubble on or off during progress updates. A PAYMENT_PROCESS_UPDATE carries a
 * Boolean and only updates an existing bubble. Any other event on first entry carries a
 * CertificatePayload and rebuilds the items. It removes all payment bubbles, then appends the
 * prompt, the input and the web view. It adds a link or change-method message depending on the
 * method count, and an agreements message chosen by activation type.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.containsElement
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateActivationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.constants.CertificateActivationType

// Запрос реквизитов карты
internal class ChatCertificateActivationSetup3Enter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
    private val chatContextData: ChatContextData?,
) : (ChatStateMachineRepository.Event, Any?, Any?) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?, isEntered: Any?) {
        // The cast throws for anything other than a Boolean. The flag is read only after the
        // update branch, so progress updates are applied even when isEntered is true.
        isEntered as Boolean

        if (event == ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE) {
            // Throws if the update payload is not a Boolean.
            payload as Boolean
            // If the bubble is absent, for example because paymentMethodCount was 1 and it was
            // never added, the update is dropped.
            if (chatItems.containsElement(
                    ChatCertificateActivationItemProvider.CertificateActivation.CHANGE_PAYMENT_METHOD_MESSAGE
                )
            ) {
                chatItems.updateChatItem(
                    ChatCertificateActivationItemProvider.CertificateActivation.CHANGE_PAYMENT_METHOD_MESSAGE,
                    ChatCertificateActivationSetup3EnterPaymentMethod(payload)
                )
            }

            return
        }

        // When isEntered is true, nothing is rebuilt, so the items below are not appended a second
        // time.
        if (isEntered) return

        payload as ChatCertificateActivationInteractor.CertificatePayload

        // Clears every payment bubble first, so leftovers from another payment step do not sit
        // next to the card form.
        ChatPaymentItemProvider.Payment.entries.forEach { payment ->
            chatItems.removeBubbles(payment)
        }

        // With exactly 1 method, the link message goes above the form. With 2 or more, the
        // change-method bubble goes below it. With 0, neither is added.
        if (payload.paymentMethodCount == 1) {
            chatItems += ChatCertificateActivationItemProvider.CertificateActivation.LINK_BANK_CARD_MESSAGE.create(
                resources, null
            )
        }

        chatItems += (ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE.create(resources, null))
        chatItems += (ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW.create(
            resources,
            payload.webView
        ))

        if (payload.paymentMethodCount > 1) {
            chatItems += ChatCertificateActivationItemProvider.CertificateActivation.CHANGE_PAYMENT_METHOD_MESSAGE.create(
                resources, null
            )
        }

        // This is null when chatContextData is null or the current scenario has another type, and
        // the when below then takes the else branch.
        val activationData =
            (chatContextData?.currentScenario as? ChatContextData.ScenarioType.CertificateActivation)
        // Only SECRET gets the secret agreements text. Any other type, or no activation data, gets
        // the certificate agreements text.
        chatItems += when (activationData?.type) {
            CertificateActivationType.SECRET -> ChatCertificateActivationItemProvider.CertificateActivation.LINK_BANK_CARD_SECRET_ACTIVATION_AGREEMENTS_MESSAGE.create(
                resources, null
            )

            else -> ChatCertificateActivationItemProvider.CertificateActivation.LINK_BANK_CARD_CERTIFICATE_AGREEMENTS_MESSAGE.create(
                resources, null
            )
        }
    }
}
