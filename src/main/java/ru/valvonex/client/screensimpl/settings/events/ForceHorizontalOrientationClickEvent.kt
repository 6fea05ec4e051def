/*
 * ScreenEvent subclass with no payload; receivers tell the forced horizontal orientation click
 * apart by type alone.
 */
package ru.valvonex.client.screensimpl.settings.events

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class ForceHorizontalOrientationClickEvent : ScreenEvent()
