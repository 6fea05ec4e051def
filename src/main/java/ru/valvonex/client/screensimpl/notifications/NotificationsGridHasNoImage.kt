/*
 * Predicate that tells whether the element at an index has no image.
 */
package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.models.screen.state.NotificationState

private class NotificationsGridHasNoImage(private val items: Array<Any>) : (Int) -> Boolean {

    override fun invoke(index: Int): Boolean {
        // The cast throws if the element isn't a NotificationState, and an out-of-range index also
        // throws.
        val imageUrl = (items[index] as NotificationState).imageUrl
        // Both null and "" count as no image.
        return (imageUrl == null || imageUrl.isEmpty())
    }
}
