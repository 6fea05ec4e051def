/*
 * Runs when leaving the inaccessible-quality warning. It removes the warning's button and message
 * bubbles, then appends two items. The first is a compact copy of the message with an empty hint,
 * which echoes the choice. The second is an accepted message marked as snapped. The current
 * scenario must be a Payment.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatWarnAboutInaccessibleQualityItemProvider.WarnAboutInaccessibleQuality
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

class ChatWarnAboutInaccessibleQualitiesScenarioSetup1OnExit(
    private val chatContextData: ChatContextData,
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function2<ChatStateMachineRepository.Event, Any?, Unit> {
    override fun invoke(event: ChatStateMachineRepository.Event, data: Any?) {
        // This throws if the scenario is not a Payment, and it does so before any bubble is
        // removed.
        val payment =
            chatContextData.currentScenario as ChatContextData.ScenarioType.Payment

        chatItems.removeBubbles(WarnAboutInaccessibleQuality.BUY_INACCESSIBLE_QUALITY_BUTTON)

        val quality = WarnAboutInaccessibleQuality.BUY_INACCESSIBLE_QUALITY_MESSAGE
        // The old message is removed before its compact copy is added, so this call cannot catch
        // the new copy.
        chatItems.removeBubbles(quality)
        // An empty second value replaces the hint, so the echoed message shows only the payment
        // text.
        val userSelect = quality
            .create(resourcesWrapper, payment.message to "")
            .apply { isCompact = true }

        // Example: a list ending in [message with hint, button] ends in [compact message, snapped
        // accepted message].
        with (chatItems) {
            add(userSelect)
            add(WarnAboutInaccessibleQuality.BUY_INACCESSIBLE_QUALITY_ACCEPTED_MESSAGE.create(
                resourcesWrapper,
                payment.message
            ).apply {
                isSnapped = true
            })
        }
    }
}
