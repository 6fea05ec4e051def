/*
 * Records whether a flow video ended, together with an index; constructing with no arguments gives
 * false and index 0.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class FlowVideoEndState(flowVideoEnd: Boolean = false, flowVideoIndex: Int = 0) : ScreenState() {
    @Value
    @JvmField
    var flowVideoEnd: Boolean = flowVideoEnd

    @Value
    @JvmField
    var flowVideoIndex: Int = flowVideoIndex
}
