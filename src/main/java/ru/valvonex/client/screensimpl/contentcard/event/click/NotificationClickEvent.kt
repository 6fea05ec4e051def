/*
 * Regular class, not a singleton, so each notification click creates a new instance.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class NotificationClickEvent : ScreenEvent()
