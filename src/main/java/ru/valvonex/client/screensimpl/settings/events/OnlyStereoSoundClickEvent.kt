/*
 * ScreenEvent subclass with no payload; only its type marks the stereo-only sound click.
 */
package ru.valvonex.client.screensimpl.settings.events

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class OnlyStereoSoundClickEvent : ScreenEvent()
