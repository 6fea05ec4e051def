/*
 * Dialog state that adds a bucket string to BaseDialogState, along with one array of test names
 * and another of checked test names.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class AbTestsDialogState : BaseDialogState() {

    @Value
    var bucket: String = ""

    @Value
    var testNames: Array<String> = emptyArray()

    @Value
    var checkedTestNames: Array<String> = emptyArray()
}
