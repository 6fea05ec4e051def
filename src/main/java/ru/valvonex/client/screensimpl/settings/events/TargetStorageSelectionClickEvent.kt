/*
 * ScreenEvent subclass with no payload; receivers tell the target storage selection click apart by
 * type alone.
 */
package ru.valvonex.client.screensimpl.settings.events

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class TargetStorageSelectionClickEvent : ScreenEvent()
