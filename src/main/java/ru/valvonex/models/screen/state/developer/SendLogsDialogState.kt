/*
 * Dialog state holding an array of OptionState, empty by default.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class SendLogsDialogState : BaseDialogState() {

    @Value
    var options: Array<OptionState> = emptyArray()
}
