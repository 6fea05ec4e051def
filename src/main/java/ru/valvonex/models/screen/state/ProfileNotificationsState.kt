package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField

import ru.valvonex.models.puller.UnreadCountResponse
import ru.valvonex.processor.Value

/**
 * The profile's notifications entry: whether there are unread notifications, from the unread
 * count answer; an error (throwable) shows none.
 */
class ProfileNotificationsState @JvmOverloads constructor(
    entity: UnreadCountResponse? = null,
    @JvmField val throwable: Throwable? = null,
) : ScreenState() {
    @Value
    @JvmField
    var hasUnread: Boolean = (entity?.unread_count ?: 0L) > 0L
}
