package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.models.screen.state.NotificationState

internal object NotificationsGridStoryKey : (Int, NotificationState) -> String {

    /**
     * Includes the index, so the key changes whenever the story moves position.
     */
    override fun invoke(index: Int, item: NotificationState): String =
            "NotificationsGrid_${item}${item.uniqueId}$index"
}
