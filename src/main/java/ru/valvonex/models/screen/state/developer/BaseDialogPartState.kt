/*
 * Open BaseValue subclass with a single isOpened flag, false by default, for extension.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

@Immutable
open class BaseDialogPartState: BaseValue() {

    @Value
    var isOpened: Boolean = false
}
