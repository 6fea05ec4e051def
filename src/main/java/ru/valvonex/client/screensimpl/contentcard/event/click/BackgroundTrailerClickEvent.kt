/*
 * Singleton screen event with no payload for a click on the background trailer.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
object BackgroundTrailerClickEvent : ScreenEvent()
