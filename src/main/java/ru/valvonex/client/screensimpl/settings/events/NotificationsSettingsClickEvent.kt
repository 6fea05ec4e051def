/*
 * ScreenEvent subclass with no payload; only its type marks the notifications settings click.
 */
package ru.valvonex.client.screensimpl.settings.events

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class NotificationsSettingsClickEvent : ScreenEvent()
