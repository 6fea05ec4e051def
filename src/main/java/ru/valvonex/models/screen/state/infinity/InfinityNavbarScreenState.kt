/*
 * Holds one flag, false by default, for whether the infinity screen shows a navbar.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class InfinityNavbarScreenState() : ScreenState() {

    @Value var withNavbar: Boolean = false

}
