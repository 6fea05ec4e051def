/*
 * Keeps a section item's explanation strings in an array that starts empty, not null, so callers
 * can loop over it without a check.
 */
package ru.valvonex.models.screen.state.contentcard.main

import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Stable
class ThreeReasonsItemState : SectionItemScreenState() {
    @JvmField
    @Value
    var explanations: Array<String> = emptyArray()
}
