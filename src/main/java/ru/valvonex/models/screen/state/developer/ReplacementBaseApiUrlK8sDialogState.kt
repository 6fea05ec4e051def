/*
 * Dialog state with title and subtitle texts, a custom URL string, an items array and a
 * selectedItemIndex that starts at 0.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class ReplacementBaseApiUrlK8sDialogState : BaseDialogState() {

    @Value
    var selectedItemIndex: Int = 0

    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    @Value
    var customUrl: String = ""

    @Value
    var items: Array<String> = emptyArray()
}
