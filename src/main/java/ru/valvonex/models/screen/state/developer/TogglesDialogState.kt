/*
 * Dialog state with a title and an array of ToggleItem entries, empty by default.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class TogglesDialogState : BaseDialogState() {

    @Value
    var title: String = ""

    @Value
    var toggles: Array<ToggleItem> = emptyArray()
}
