/*
 * Overlay state that points to one item by id, starting at -1 before an id is set.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class InfinityPostOverlayState : ScreenState() {
    @Value
    var itemId: Int = -1
}
