/*
 * Holds whether volume is on; the default is false, so it is off unless the constructor gets true.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class FlowVolumeState(isVolumeOn: Boolean = false) : ScreenState() {
    @Value
    @JvmField
    var isVolumeOn: Boolean = isVolumeOn
}
