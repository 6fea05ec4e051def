/*
 * Exit action for the inaccessible-quality step. On any event it removes the buy button bubble,
 * clears the extra of the earlier warning message and appends an accepted message. It works on the
 * same list that the matching enter action filled.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatWarnAboutInaccessibleQualityItemProvider.WarnAboutInaccessibleQuality
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState

internal class BuyInaccessibleQualityOnExit(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, data: Any?) {
        chatItems.removeBubbles(
            WarnAboutInaccessibleQuality.BUY_INACCESSIBLE_QUALITY_BUTTON,
        )
        // The warning message stays in the list and only its extra is nulled. The matched item
        // must be a ChatLeftMessageState, or the cast throws.
        chatItems.updateChatItem(WarnAboutInaccessibleQuality.BUY_INACCESSIBLE_QUALITY_MESSAGE) { clearInaccessibleQualityExtra(it as ChatLeftMessageState) }
        // The accepted message takes no payload and is marked snapped before it is added.
        chatItems += WarnAboutInaccessibleQuality.BUY_INACCESSIBLE_QUALITY_ACCEPTED_MESSAGE.create(
            resources,
            null,
        ).apply {
            isSnapped = true
        }
    }
}
