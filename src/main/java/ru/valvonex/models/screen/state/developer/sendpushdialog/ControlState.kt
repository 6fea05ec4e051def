/*
 * Describes one push control: its slot kind, an action with its parameters, and a caption that
 * starts empty.
 */
package ru.valvonex.models.screen.state.developer.sendpushdialog

import androidx.compose.runtime.Immutable

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.processor.Value

@Immutable
class ControlState(kind: ControlKind = ControlKind.CLICK) : BaseValue() {
    /**
     * The constructor argument only seeds this field, which stays mutable like the others.
     */
    @Value var kind: ControlKind = kind
    @Value var action: Action = Action.INDEX
    @Value var actionParams: ActionParamsState = ActionParamsState()
    @Value var caption: String = ""
}
