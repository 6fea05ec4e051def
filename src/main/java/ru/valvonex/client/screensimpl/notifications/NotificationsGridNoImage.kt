package ru.valvonex.client.screensimpl.notifications

import kotlin.jvm.functions.Function1

import ru.valvonex.models.screen.state.NotificationState

// Content type: whether the notification at the index has no image
class NotificationsGridNoImage(
    items: Array<out Any?>,
) : Function1<Int,Boolean> {
    private val items = items

    override fun invoke(index: Int): Boolean {
        // Every element must be a NotificationState, or this throws ClassCastException.
        val item = items[index] as NotificationState
        // A null imageUrl and an empty imageUrl both count as no image.
        return item.imageUrl.isNullOrEmpty()
    }
}
