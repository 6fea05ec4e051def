/*
 * The action a button triggers, with optional parameters; the action is Action.INDEX unless
 * mapping sets it.
 */
package ru.valvonex.models.homerv2

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

class ButtonActionV2 : BaseValue() {
    @Value
    var params: ActionParams? = null

    @Value
    var action: Action = Action.INDEX
}
