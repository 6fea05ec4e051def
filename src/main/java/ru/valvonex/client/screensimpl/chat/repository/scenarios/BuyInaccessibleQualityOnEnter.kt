/*
 * Enter action that appends the inaccessible-quality warning message, built from the transition
 * data, and then its buy button to the shared chat list. It ignores the event and the alreadyShown
 * flag, so each entry appends a new pair.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatWarnAboutInaccessibleQualityItemProvider.WarnAboutInaccessibleQuality
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class BuyInaccessibleQualityOnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, data: Any?, alreadyShown: Boolean) {
        chatItems += WarnAboutInaccessibleQuality.BUY_INACCESSIBLE_QUALITY_MESSAGE.create(
            resources,
            data,
        )
        // The button is created with null data, so only the message carries the transition
        // payload.
        chatItems += WarnAboutInaccessibleQuality.BUY_INACCESSIBLE_QUALITY_BUTTON.create(
            resources,
            null,
        )
    }
}
