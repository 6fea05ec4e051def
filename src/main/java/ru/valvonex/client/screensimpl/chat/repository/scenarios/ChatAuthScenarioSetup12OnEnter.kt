/*
 * Appends the notification prompt message followed by its enable and skip buttons, ignoring the
 * event and its data.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatAuthScenarioSetup12OnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {

    /**
     * Nothing is cleared or removed here, so each entry adds three more items to whatever the list
     * already holds. They are appended in the order message, enable, skip.
     */
    override fun invoke(event: ChatStateMachineRepository.Event, eventData: Any?, fromSelf: Boolean) {
        val item = ChatAuthItemProvider.EnableNotifications.MESSAGE.create(resourcesWrapper, null)
        chatItems.add(item)

        val actionEnable = ChatAuthItemProvider.EnableNotifications.BUTTON_ENABLE.create(resourcesWrapper, null)
        chatItems.add(actionEnable)

        val actionSkip = ChatAuthItemProvider.EnableNotifications.BUTTON_SKIP.create(resourcesWrapper, null)
        chatItems.add(actionSkip)
    }
}
