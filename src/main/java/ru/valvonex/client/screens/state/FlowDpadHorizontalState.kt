/*
 * Screen state holding an index, seek and seek-bar-focus flags, and isRight. Only isRight defaults
 * to true; the others start at 0 or false.
 */
package ru.valvonex.client.screens.state

import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class FlowDpadHorizontalState : ScreenState() {
    @Value
    @JvmField
    var index: Int = 0

    @Value
    @JvmField
    var isSeek: Boolean = false

    @Value
    @JvmField
    var shouldSetSeekBarFocus: Boolean = false

    @Value
    @JvmField
    var isRight = true
}
