/*
 * Enter handler built by Setup7. It appends four items in this order: the amount exceed error, the
 * bank card input message, a bank card web view made from the payload, and an agreements message
 * chosen by the scenario type.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateActivationItemProvider.CertificateActivation
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.constants.CertificateActivationType

/**
 * Появление сообщения о невозможности приминения сертификата и формы привязки банковской карты.
 */
internal class ChatCertificateActivationScenarioSetup7Enter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
    private val chatContextData: ChatContextData?
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {

    override operator fun invoke(
        event: ChatStateMachineRepository.Event,
        payload: Any?,
        isBookmark: Boolean,
    ) {
        // When isBookmark is true, nothing is appended and the payload is never checked.
        if(isBookmark) return
        // Casts to a nullable BankCardTemplate. A null payload goes on to the web view item, while
        // a non-null payload of another type throws.
        payload as BankCardTemplate?

        chatItems.add(
            Payment.AMOUNT_EXCEED_ERROR_MESSAGE.create(resources, null)
        )

        val item = Payment.BANK_CARD_INPUT_MESSAGE.create(resources, null)
        chatItems.add(item)

        val item2 = Payment.BANK_CARD_WEB_VIEW.create(resources, payload)
        chatItems.add(item2)

        // This is null when chatContextData is null or its currentScenario is not a
        // CertificateActivation scenario.
        val contextData = chatContextData?.currentScenario as? ChatContextData.ScenarioType.CertificateActivation

        // Example: type SECRET picks the secret activation agreements. Any other type, or a null
        // contextData, makes the check false and picks the certificate agreements.
        val item3 = if (contextData?.type == CertificateActivationType.SECRET) {
            CertificateActivation.LINK_BANK_CARD_SECRET_ACTIVATION_AGREEMENTS_MESSAGE.create(
                resources,
                null
            )
        } else {
            CertificateActivation.LINK_BANK_CARD_CERTIFICATE_AGREEMENTS_MESSAGE.create(
                resources,
                null
            )
        }
        chatItems.add(item3)
    }
}
