/*
 * Screen state holding an array of OptionState, so it can mix the option subclasses; empty by
 * default.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class DeveloperOptionsState : ScreenState() {

    @Value
    var options: Array<OptionState> = emptyArray()
}
