/*
 * Option state adding an isChecked flag, false by default, plus summaryOn and summaryOff texts.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class CheckBoxOptionState : OptionState() {

    @Value
    var isChecked: Boolean = false

    @Value
    var summaryOn: String = ""

    @Value
    var summaryOff: String = ""
}
