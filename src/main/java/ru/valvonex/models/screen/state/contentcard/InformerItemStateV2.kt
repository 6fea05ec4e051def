/*
 * Holds an informer's nullable color string, a visibility flag and text, and a new instance starts
 * hidden with empty text.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class InformerItemStateV2 : ScreenState() {
    @Value var color: String? = null
    @Value var isVisible = false
    @Value var text = ""
}
