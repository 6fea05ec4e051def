/*
 * Holds one flag reporting whether the results video failed, and it starts false.
 */
package ru.valvonex.models.screen.state.supervpk

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class SuperVpkResultsVideoState : ScreenState() {
    @Value
    var isFailed = false
}
