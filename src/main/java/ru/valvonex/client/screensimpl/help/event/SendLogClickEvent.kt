/*
 * Empty ScreenEvent subclass that carries no data, so its class alone signals a send-log click.
 */
package ru.valvonex.client.screensimpl.help.event

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class SendLogClickEvent : ScreenEvent()
