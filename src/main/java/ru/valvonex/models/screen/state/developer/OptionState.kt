/*
 * Open base for option states, where each has a key, a title and an isEnabled flag that starts
 * true.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
open class OptionState : ScreenState() {

    @Value
    var key: String = ""

    @Value
    var title: String = ""

    @Value
    var isEnabled: Boolean = true
}
