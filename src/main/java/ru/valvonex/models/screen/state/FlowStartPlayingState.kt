/*
 * Single started flag, false until a caller sets it after construction.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class FlowStartPlayingState : ScreenState() {
    @Value
    @JvmField
    var started: Boolean = false
}
