/*
 * Turns a tap on an item of the OTHERS block into a read mark (when the item asks for one on
 * click), a click report and navigation, with the read mark run as a use case through
 * NotificationsClickReadFlow.
 */
package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents
import ru.valvonex.models.puller.ReadTypeEnum
import ru.valvonex.models.puller.SuperPullNotificationBlockTypeEnum

internal class NotificationsClickHandler(private val presenter: NotificationsScreenPresenter) {
    suspend operator fun invoke(event: NotificationsScreenEvents.NotificationsClickEvent) {
        val position = event.position
        // Item is null when no OTHERS block exists, the block has no items, or position is out of
        // range.
        val (sectionPosition, item) = presenter.notificationsInteractor.let { contents ->
            contents.content.firstNotNullOfOrNull { block ->
                if (block.block_type == SuperPullNotificationBlockTypeEnum.OTHERS) {
                    block
                } else {
                    null
                }
            }?.run {
                block_items?.getOrNull(position)
            }
        }.let { item ->
            presenter.recomposeKeyArray.indexOfFirst {
                it == event.key
            }.takeIf { it >= 0 } to item
        }
        if (item == null) return
        if (item.read_mark_send == ReadTypeEnum.CLICK) {
            val readMarkFlow =
                presenter.notificationsReadInteractor.readMarks(intArrayOf(item.id ?: 0))
            presenter.fireUseCase(
                NotificationsClickReadFlow(readMarkFlow, presenter),
                "NotificationsClickReadMark"
            )
        }
        // The click is reported only with a known section index; navigation still happens without
        // one.
        if (sectionPosition != null) {
            presenter.rocketInteractor.handleNotificationClickEvent(item, sectionPosition, "general")
        }
        presenter.navigationInteractor.doBusinessLogic(item)
    }
}
