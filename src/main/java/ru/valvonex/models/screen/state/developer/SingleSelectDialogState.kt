/*
 * Dialog state with a title, an items array and a nullable selectedItem, null by default.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class SingleSelectDialogState : BaseDialogState() {

    @Value
    var title: String = ""

    @Value
    var items: Array<String> = emptyArray()

    @Value
    var selectedItem: String? = null
}
