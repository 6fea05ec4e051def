/*
 * Option state adding one nullable summary text, null by default.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class ButtonOptionState : OptionState() {

    @Value
    var summary: String? = null
}
