/*
 * Screen state holding a buffering flag and an index. The two-argument constructor fills both,
 * while the no-argument one leaves false and 0.
 */
package ru.valvonex.client.screens.state

import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class BufferingState() : ScreenState() {
    @Value
    @JvmField
    var isBuffering: Boolean = false

    @Value
    @JvmField
    var index = 0

    constructor(isBuffering: Boolean, index: Int) : this() {
        this.isBuffering = isBuffering
        this.index = index
    }
}
