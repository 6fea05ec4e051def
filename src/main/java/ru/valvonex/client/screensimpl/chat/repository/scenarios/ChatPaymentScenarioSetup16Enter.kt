/*
 * Entry action for the method choice step. After the removeBubbles pass, it appends
 * CHOOSE_METHOD_MESSAGE and then one of two method cards, both built with the raw payload.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.VersionInfo

class ChatPaymentScenarioSetup16Enter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
    private val versionInfo: VersionInfo,
) : Function3<Event?, Any?, Boolean, Unit> {

    override fun invoke(event: Event?, payload: Any?, fromHistory: Boolean) {
        ChatPaymentItemProvider.Payment.values().forEach { chatItems.removeBubbles(it) }

        chatItems.add(ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE.create(resourcesWrapper))

        // When turn_off_cards_on_version is true, the card variant is skipped. For example, true
        // gives CHOOSE_METHOD_MESSAGE then CHOOSE_METHOD, and false gives CHOOSE_METHOD_MESSAGE
        // then CHOOSE_METHOD_WITH_CARD.
        if (versionInfo.parameters.turn_off_cards_on_version) { // Исключающее условие
            chatItems.add(ChatPaymentItemProvider.Payment.CHOOSE_METHOD.create(resourcesWrapper, payload))
        } else {
            chatItems.add(ChatPaymentItemProvider.Payment.CHOOSE_METHOD_WITH_CARD.create(resourcesWrapper, payload))
        }
    }
}
