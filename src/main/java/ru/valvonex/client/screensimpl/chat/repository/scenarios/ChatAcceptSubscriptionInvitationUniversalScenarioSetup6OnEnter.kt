/*
 * Builds or updates the chat bubbles for the bank-card linking step, given an event, a payload and
 * a first-entry flag. A PAYMENT_PROCESS_UPDATE event carries a Boolean and only changes the
 * change-method button already in chatItems. Any other event carries a link-bank-card interactor
 * Payload and appends the card bubbles; which bubbles depends on the scenario's
 * chooseAnotherMethodEnabled flag. Setup6OnExit removes these bubbles on every event except
 * PAYMENT_PROCESS_UPDATE, which keeps the two handlers consistent.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.containsElement
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup6OnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val contextData: ChatContextData?,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {

    override fun invoke(
        event: ChatStateMachineRepository.Event,
        payload: Any?,
        firstEntry: Boolean,
    ) {
        when (event) {
            ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE -> {
                // For this event the payload must be a Boolean; a null or any other type makes the
                // cast throw.
                val paymentInProgress = payload as Boolean
                val chatItem = ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.CHANGE_PAYMENT_METHOD_BUTTON
                // If the list holds no such button the update is skipped. For example, after the
                // else branch ran with chooseAnotherMethodEnabled false, AGREEMENTS was added in
                // the button's place.
                if (chatItems.containsElement(chatItem)) {
                    chatItems.updateChatItem(chatItem, ChatAcceptSubscriptionInvitationUniversalScenarioPaymentProcessUpdate(paymentInProgress))
                }
            }

            else -> {
                val payloadUniversal = payload as ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor.Payload
                // This throws when contextData is null or its current scenario is another type,
                // because the result of the safe call is cast to a non-null scenario type.
                val chooseAnotherMethodEnabled =
                    (contextData?.currentScenario as ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal).chooseAnotherMethodEnabled
                // Worked case: with the flag false, four bubbles are appended in order:
                // LINK_BANK_CARD_MESSAGE, BANK_CARD_INPUT_MESSAGE, BANK_CARD_WEB_VIEW, AGREEMENTS.
                // With the flag true, three are appended: BANK_CARD_INPUT_MESSAGE,
                // BANK_CARD_WEB_VIEW, CHANGE_PAYMENT_METHOD_BUTTON.
                if (!chooseAnotherMethodEnabled) {
                    chatItems.add(ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE.create(
                        resources,
                        null
                    ))
                }
                chatItems.add(ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE.create(resources, null))
                chatItems.add(ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW.create(resources, payloadUniversal.webView))
                chatItems.add(
                    if (chooseAnotherMethodEnabled) {
                        ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.CHANGE_PAYMENT_METHOD_BUTTON.create(
                            resources,
                            null
                        )
                    } else {
                        ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.AGREEMENTS.create(
                            resources,
                            null
                        )
                    })
            }
        }
    }
}
