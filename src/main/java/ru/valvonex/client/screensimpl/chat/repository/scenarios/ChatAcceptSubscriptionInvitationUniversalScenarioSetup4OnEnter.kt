/*
 * Rebuilds the chat bubbles shown while a payment is being processed. It first clears every
 * Payment-provider bubble, then appends a processing message, preceded or followed by a second
 * bubble depending on the scenario's chooseAnotherMethodEnabled flag. The event, space and turbo
 * arguments are ignored.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup4OnEnter(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (@ParameterName(name = "event") ChatStateMachineRepository.Event?, @ParameterName(name = "space") Any?, @ParameterName(name = "turbo") Boolean) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event?, space: Any?, turbo: Boolean) {
        // Precondition: contextData must be non-null and its current scenario must be
        // AcceptSubscriptionInvitationUniversal. Otherwise this non-null cast throws before any
        // item is changed.
        val curScenario = contextData?.currentScenario as ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal
        val chooseAnotherMethodEnable = curScenario.chooseAnotherMethodEnabled
        // Each Payment entry is removed in its own call. This drops leftovers such as the error
        // message and the method choice from earlier states before the processing bubble is added.
        ChatPaymentItemProvider.Payment.entries.forEach {
            chatItems.removeBubbles(it)
        }
        // Сообщение "Нажимая "..." вы даете согласие на привязку карты" только когда скрыта кнопка "Выбрать другой способ"
        if (!chooseAnotherMethodEnable) {
            chatItems.add(
                ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE.create(
                    resources,
                    null
                )
            )
        }
        // The processing message is added on both branches. With the flag set to false the list
        // ends with link-card text then processing; with true it ends with processing then the
        // change-method button.
        chatItems.add(
            ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE.create(
                resources,
                null
            )
        )
        // Если включена кнопка "Выбрать другой способ" добавить после "Обрабатываем платеж..."
        if (chooseAnotherMethodEnable) {
            chatItems.add(
                ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.CHANGE_PAYMENT_METHOD_BUTTON.create(
                    resources,
                    null
                )
            )
        }
    }

}
