/*
 * Holds availability and permission flags, both false until set and exposed as plain JVM fields.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import ru.valvonex.processor.Value

@Immutable
@Stable
class VoiceSearchState(
    @JvmField
    @Value
    var isAvailable: Boolean = false,
    @JvmField
    @Value
    var isPermissionGranted: Boolean = false
) : ScreenState() {
}
