/*
 * Runs on entry to the inaccessible-quality warning. It reads the payment message from the current
 * scenario and appends two items: a warning message with a hint string, then an accept button. The
 * current scenario must be a Payment.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatWarnAboutInaccessibleQualityItemProvider.WarnAboutInaccessibleQuality
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.screenchat.R

class ChatWarnAboutInaccessibleQualitiesScenarioSetup1OnEnter(
    private val chatContextData: ChatContextData,
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function3<ChatStateMachineRepository.Event, Any?, Boolean, Unit> {
    override fun invoke(
        event: ChatStateMachineRepository.Event,
        data: Any?,
        fromBundle: Boolean,
    ) {
        // This throws if the current scenario is not a Payment, before any item is added.
        val payment =
            chatContextData.currentScenario as ChatContextData.ScenarioType.Payment

        // The Pair carries the payment message first and the localized hint second.
        chatItems.add(
            WarnAboutInaccessibleQuality.BUY_INACCESSIBLE_QUALITY_MESSAGE.create(
                resourcesWrapper,
                payment.message to resourcesWrapper.getString(R.string.chat_buy_inaccessible_quality_hint),
            )
        )
        // The button goes after the message, so it follows the warning in the list.
        chatItems.add(
            WarnAboutInaccessibleQuality.BUY_INACCESSIBLE_QUALITY_BUTTON.create(
                resourcesWrapper
            ),
        )
    }
}
