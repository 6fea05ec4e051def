/*
 * Holds one flag for whether the results start animation should begin, false by default.
 */
package ru.valvonex.models.screen.state.supervpk

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class SuperVpkResultsStartAnimationState : ScreenState() {
    @Value
    var startAnimation = false
}
