/*
 * One flag for the flow modal; the back icon stays off unless it is set to true.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class FlowModalState: ScreenState() {
    @Value
    @JvmField
    var showModalBackIcon: Boolean = false
}
