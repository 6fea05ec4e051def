/*
 * Top-level notification settings screen: a non-null title plus the subscription entries, each
 * carrying its own channel rows.
 */
package ru.valvonex.models.screen.state.notificationsettings

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
public class NotificationsSettingsState : ScreenState() {

    @Value
    public var title: String = ""

    @Value
    public var subscriptions: Array<NotificationSubscriptionState> = emptyArray()
}
