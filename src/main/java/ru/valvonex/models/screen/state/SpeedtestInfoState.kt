/*
 * Holds the speedtest screen values: a progress number, a string-to-string info map, and the
 * button's enabled flag and label.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class SpeedtestInfoState : ScreenState() {

    @Value
    var progress = 0

    @Value
    var speedtestInfo: Map<String, String> = emptyMap()

    @Value
    var isButtonEnabled = true

    @Value
    var buttonText = ""
}
