/*
 * BaseValue describing one toggle entry, with title and value strings plus isChecked and
 * isFromVersionOn flags, both false by default.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

@Immutable
class ToggleItem : BaseValue() {

    @Value
    var title: String = ""

    @Value
    var value: String = ""

    @Value
    var isChecked: Boolean = false

    @Value
    var isFromVersionOn: Boolean = false
}
