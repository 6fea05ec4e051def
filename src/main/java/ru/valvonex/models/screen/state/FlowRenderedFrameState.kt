/*
 * Pairs a renderedFrame flag with an index, both taken from the constructor and defaulting to
 * false and 0.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class FlowRenderedFrameState(renderedFrame: Boolean = false, index: Int = 0) : ScreenState() {
    @Value
    @JvmField
    var renderedFrame: Boolean = renderedFrame

    @Value
    @JvmField
    var index: Int = index
}
