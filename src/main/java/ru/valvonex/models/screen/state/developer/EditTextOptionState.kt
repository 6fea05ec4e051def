/*
 * Option state adding a text string and a nullable dialog message, null by default.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class EditTextOptionState : OptionState() {

    @Value
    var text: String = ""

    @Value
    var dialogMessage: String? = null
}
