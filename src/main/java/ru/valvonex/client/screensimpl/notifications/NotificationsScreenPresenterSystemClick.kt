/*
 * Handles a tap in the system notification block: the item is found by position, marked read if it
 * requires that on click, reported with its key's index, then passed to navigation.
 */
package ru.valvonex.client.screensimpl.notifications

import kotlinx.coroutines.flow.map
import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents.SystemClickEvent
import ru.valvonex.models.puller.ReadTypeEnum
import ru.valvonex.models.puller.SuperPullNotificationBlockTypeEnum
import ru.valvonex.models.screen.state.ScreenState

internal suspend fun NotificationsScreenPresenter.handleSystemClick(event: SystemClickEvent) {
    val position = event.position
    val key = event.key
    // No SYSTEM block or an out-of-range position gives null, so nothing below runs.
    val items = notificationsInteractor.content
        .firstOrNull { it.block_type == SuperPullNotificationBlockTypeEnum.SYSTEM }
        ?.block_items?.getOrNull(position)
    items?.let { item ->
        if (item.read_mark_send == ReadTypeEnum.CLICK) {
            // A missing id is sent as 0
            val id = item.id
            fireUseCase(
                notificationsReadInteractor.readMarks(intArrayOf(id ?: 0)).map {
                    // Each emitted unread count goes to the controller, and the flow's value
                    // becomes an empty ScreenState.
                    notificationsController.onUnreadCountUpdated(it)
                    ScreenState()
                },
                "NotificationsClickReadMark",
            )
        }

        // A key missing from recomposeKeyArray gives -1, which skips only the report.
        val blockPositionId = recomposeKeyArray.indexOfFirst { it == key }
        if(blockPositionId >= 0){
            rocketInteractor.handleNotificationClickEvent(item, blockPositionId, "general")
        }

        navigationInteractor.doBusinessLogic(item)
    }
}
