/*
 * Wraps the array of FlowItemState, one per item; the default is an empty array, never null.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class FlowPagerState(mFlowItemStates: Array<FlowItemState> = arrayOf()) : ScreenState() {
    @Value
    @JvmField
    var mFlowItemStates: Array<FlowItemState> =  mFlowItemStates
}
