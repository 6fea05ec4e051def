/*
 * Base screen state for the dialog classes here, adding an isOpened flag (false by default) and an
 * optionKey string.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
open class BaseDialogState : ScreenState() {

    @Value
    var isOpened: Boolean = false

    @Value
    var optionKey: String = ""
}
