/*
 * Screen state pairing a media3 CueGroup with an integer index; the empty constructor leaves the
 * cues null and the index at 0.
 */
package ru.valvonex.client.screensimpl.flow.flow

import androidx.compose.runtime.Immutable
import androidx.media3.common.text.CueGroup
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class FlowVideoCuesState() : ScreenState() {

    @Value
    @JvmField
    var flowVideoCues: CueGroup? = null

    @Value
    @JvmField
    var flowVideoIndex: Int = 0

    /**
     * Runs the defaults first and then sets both fields, so the cues here are non-null.
     */
    constructor(flowVideoCues: CueGroup, flowVideoIndex: Int) : this() {
        this.flowVideoCues = flowVideoCues
        this.flowVideoIndex = flowVideoIndex
    }
}
