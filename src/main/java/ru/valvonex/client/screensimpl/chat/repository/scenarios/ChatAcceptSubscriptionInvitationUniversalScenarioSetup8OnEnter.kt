/*
 * Appends the amount-exceeded card-linking bubbles to chatItems, but only on repeat entries. On
 * the first entry it adds nothing and does not read the payload. Each repeat entry appends five
 * items in order: PAYMENT_HACKY_EMPTY_MESSAGE, AMOUNT_EXCEED_ERROR_MESSAGE,
 * BANK_CARD_INPUT_MESSAGE, a BANK_CARD_WEB_VIEW built from the payload's webView, and AGREEMENTS.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup8OnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?, firstEntry: Boolean) {
        // When firstEntry is true the method returns without changes, so a payload of any type,
        // including null, is accepted then.
        if (!firstEntry) {
            chatItems.add(
                ChatPaymentItemProvider.Payment.PAYMENT_HACKY_EMPTY_MESSAGE.create(
                    resources,
                    null
                )
            )
            chatItems.add(
                ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE.create(
                    resources,
                    null
                )
            )
            chatItems.add(
                ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE.create(
                    resources,
                    null
                )
            )
            // This cast runs after three items are already appended. A payload that is not a
            // link-bank-card interactor Payload throws here and leaves those three items in
            // chatItems.
            val payloadAcceptSubscription = payload as ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor.Payload
            chatItems.add(
                ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW.create(
                    resources,
                    payloadAcceptSubscription.webView
                )
            )
            chatItems.add(ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.AGREEMENTS.create(
                resources,
                null
            ))
        }
    }
}
