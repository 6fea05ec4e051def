/*
 * ScreenEvent subclass with no payload; only its type marks the remove-all-downloads click.
 */
package ru.valvonex.client.screensimpl.settings.events

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class RemoveAllDownloadsClickEvent : ScreenEvent()
