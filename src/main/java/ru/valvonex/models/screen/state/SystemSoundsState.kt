/*
 * Holds a single flag for whether system sounds are enabled, false by default.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class SystemSoundsState(
    @Value
    @JvmField
    var isSystemSoundsEnabled: Boolean = false,
) : ScreenState() {

}
