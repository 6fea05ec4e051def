/*
 * Groups notification channel rows under one subscription entry with its own identifier, title and
 * description.
 */
package ru.valvonex.models.screen.state.notificationsettings

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
public class NotificationSubscriptionState : ScreenState() {

    @Value
    public var id: Long? = null

    @Value
    public var title: String? = null

    @Value
    public var description: String? = null

    /**
     * Defaults to empty, so an unfilled subscription lists no channels.
     */
    @Value
    public var children: Array<NotificationChannelState> = emptyArray()
}
