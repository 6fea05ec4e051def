/*
 * Holds the events this screen sends to its presenter; opening the player needs only a compilation
 * id.
 */
package ru.valvonex.client.screensimpl.verticalseries

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
object VerticalSeriesScreenEvents {
    data class OpenPlayerEvent(@Value val compilationId: Int) : ScreenEvent()
}
