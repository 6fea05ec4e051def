/*
 * Snapshot of the player position: each constructor argument, defaulting to empty text or zero, is
 * copied into an m-prefixed @Value field, so flowPlayerCurPos lands in mFlowPlayerCurrentPosition.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class FlowPlayerPositionState(flowPlayerPositionText: String? = "",
                              flowPlayerProgress: Float = 0.0f,
                              flowPlayerIndex: Int = 0,
                              flowPlayerCurPos: Int = 0,
                              flowOverallDuration: Int = 0) : ScreenState() {
    @Value
    @JvmField
    var mFlowPlayerPositionText: String? = flowPlayerPositionText
    /**
     * A Float, unlike the Int position fields; nothing here computes it from them.
     */
    @Value
    @JvmField
    var mFlowPlayerProgress: Float = flowPlayerProgress
    @Value
    @JvmField
    var mFlowPlayerIndex: Int = flowPlayerIndex
    @Value
    @JvmField
    var mFlowPlayerCurrentPosition: Int = flowPlayerCurPos
    @Value
    @JvmField
    var mFlowPlayerOverallDuration: Int = flowOverallDuration
}
