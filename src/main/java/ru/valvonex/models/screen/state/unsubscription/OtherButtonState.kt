/*
 * Holds an optional button title plus two flags, one for moving to an item and one for showing a
 * default title; both start false.
 */
package ru.valvonex.models.screen.state.unsubscription

import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class OtherButtonState : ScreenState() {
    @Value
    var title: String? = null

    @Value
    var needMovingToItem: Boolean = false

    @Value
    var showDefaultTitle: Boolean = false
}
