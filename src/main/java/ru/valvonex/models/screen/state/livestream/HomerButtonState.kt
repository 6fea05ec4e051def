/*
 * Mutable state that groups a button's item state, an optional informer and a description text,
 * all null until assigned.
 */
package ru.valvonex.models.screen.state.livestream

import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.InformerItemStateV2
import ru.valvonex.processor.Value

@Stable
class HomerButtonState : ScreenState() {
    /**
     * Null means no button state has been set yet.
     */
    @Value
    var btnState: ButtonItemState? = null

    @Value
    var informer: InformerItemStateV2? = null

    @Value
    var description: String? = null
}
