/*
 * Handles a tap on an item of the STORIES block: for an unread item that asks for a read mark on
 * click it fires StoryClickReadFlow as a use case, then reports the click under "stories" and
 * navigates.
 */
package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents
import ru.valvonex.models.puller.ReadTypeEnum
import ru.valvonex.models.puller.SuperPullNotificationBlockTypeEnum

internal class StoryClickHandler(private val presenter: NotificationsScreenPresenter) {
    suspend operator fun invoke(event: NotificationsScreenEvents.StoryClickEvent) {
        val position = event.position
        presenter.notificationsInteractor
            .content
            .firstNotNullOfOrNull { block ->
                if (block.block_type == SuperPullNotificationBlockTypeEnum.STORIES) {
                    block
                } else {
                    null
                }
            }?.run {
                // Nothing happens when no STORIES block exists or position is outside its items.
                block_items?.getOrNull(position)
            }?.let { item ->
                if (item.read_mark_send == ReadTypeEnum.CLICK && item.read == false) {
                    val readMarkFlow = presenter.notificationsReadInteractor.readMarks(
                        intArrayOf(item.id ?: 0),
                    )
                    presenter.fireUseCase(
                        StoryClickReadFlow(readMarkFlow, presenter),
                        "NotificationsClickReadMark",
                    )
                }
                with(presenter.rocketInteractor) {
                    // The raw event position is reported as the section index here.
                    handleNotificationClickEvent(
                        item,
                        event.position,
                        "stories",
                    )
                }
                presenter.navigationInteractor.doBusinessLogic(item)
            }
    }
}
