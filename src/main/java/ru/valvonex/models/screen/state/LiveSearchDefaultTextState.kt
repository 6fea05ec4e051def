/*
 * Holds the live-search placeholder and hint texts, both empty by default.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class LiveSearchDefaultTextState : ScreenState() {

    @Value
    var placeholderText: String = ""

    @Value
    var hintText: String = ""
}
