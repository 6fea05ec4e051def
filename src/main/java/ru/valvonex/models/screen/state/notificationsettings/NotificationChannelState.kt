/*
 * Holds the values shown for one notification channel row: identifier, title, channel type and
 * on/off flag.
 */
package ru.valvonex.models.screen.state.notificationsettings

import androidx.compose.runtime.Immutable

import ru.valvonex.models.kotlinmodels.puller.response.NotificationsChannelType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
public class NotificationChannelState : ScreenState() {

    @Value
    public var id: Long? = null

    /**
     * A row built without setting this shows as switched off.
     */
    @Value
    public var isChecked: Boolean = false

    @Value
    public var title: String? = null

    @Value
    public var type: NotificationsChannelType? = null
}
