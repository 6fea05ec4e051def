/*
 * Returns the item's recomposeKey and ignores the index, so the key follows the item, not its
 * position.
 */
package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.models.screen.state.NotificationState

private object NotificationsGridKey : (Int, NotificationState) -> Any {

    override fun invoke(index: Int, item: NotificationState): Any = item.recomposeKey
}
