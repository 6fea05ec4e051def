/*
 * Dialog state holding log output as an array of string segments.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class LogcatDialogState : BaseDialogState() {

    @Value
    var logSegments: Array<String> = emptyArray()
}
