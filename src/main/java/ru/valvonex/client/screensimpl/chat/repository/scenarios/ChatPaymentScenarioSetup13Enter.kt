/*
 * Entry action for the Google Play step. It runs removeBubbles for every Payment value, then
 * appends one BUY_FROM_GOOGLE_PLAY_DOTS item built with a null payload. It ignores event, payload
 * and fromHistory, so every entry adds the same item.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

class ChatPaymentScenarioSetup13Enter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function3<Event?, Any?, Boolean, Unit> {

    override fun invoke(event: Event?, payload: Any?, fromHistory: Boolean) {
        ChatPaymentItemProvider.Payment.values().forEach { chatItems.removeBubbles(it) }

        chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_GOOGLE_PLAY_DOTS.create(resourcesWrapper, null))
    }
}
