/*
 * Couples an optional Action with its optional ActionParams, under the action and action_params
 * keys.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

class VpkInvisibleAction : BaseValue() {

    @Value(jsonKey = "action")
    var action: Action? = null

    @Value(jsonKey = "action_params")
    var actionParams: ActionParams? = null
}
