package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.models.screen.state.NotificationState

internal object NotificationsGridStoryKey : (Int, NotificationState) -> String {

    /**
     * Uses only the story's unique id, so the key stays the same when the story moves position.
     */
    override fun invoke(index: Int, item: NotificationState): String =
            "NotificationsGrid_${item.uniqueId}"
}
