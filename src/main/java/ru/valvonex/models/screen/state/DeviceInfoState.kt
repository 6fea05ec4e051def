/*
 * Holds a string-to-string map of device details and a loading flag that starts as true.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class DeviceInfoState : ScreenState() {
    @Suppress("unused")
    @Value
    var deviceInfo: Map<String, String> = emptyMap()

    @Suppress("unused")
    @Value
    var isLoading: Boolean = true
}
