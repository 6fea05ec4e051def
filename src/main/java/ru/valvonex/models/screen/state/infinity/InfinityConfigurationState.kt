/*
 * Screen state carrying a single withNavbar flag, which starts as false.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class InfinityConfigurationState : ScreenState() {

    @Value
    var withNavbar: Boolean = false
}
