/*
 * Sends a story impression event for the range of stories currently on screen.
 */
package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents
import ru.valvonex.models.puller.SuperPullNotificationTypeEnum

internal class VisibleStoryHandler(private val presenter: NotificationsScreenPresenter) {
    operator fun invoke(event: NotificationsScreenEvents.VisibleStoryEvent) {
        val storyItems =
            presenter.notificationsInteractor.contents.filterTo(mutableListOf()) {
                it.view_type == SuperPullNotificationTypeEnum.STORIES
            }
        if (storyItems.isNotEmpty()) {
            // event.position must lie within storyItems or slice throws; for example, five stories
            // and range 1..3 give items 1 to 3, reported with start index 1.
            val visibleStories = storyItems.slice(event.position)
            with(presenter.rocketInteractor) {
                sendStoryImpressionEvent(event.position.first, visibleStories)
            }
        }
    }
}
