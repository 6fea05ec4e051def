package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * The share button of the new content card: its caption, and whether it is hidden.
 */
@Immutable
class ShareActionItemState : ScreenState() {
    @Value
    var isHidden: Boolean = false

    @Value
    var text: String = ""
}
