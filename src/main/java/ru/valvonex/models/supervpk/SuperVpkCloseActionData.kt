/*
 * Pairs an action with its parameters; both are nullable and are bound to the JSON keys named in
 * their @Value annotations.
 */
package ru.valvonex.models.supervpk

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

class SuperVpkCloseActionData : BaseValue() {
    @JvmField
    @Value(
        jsonKey = "action"
    )
    var action: Action? = null

    @JvmField
    @Value(
        jsonKey = "action_params"
    )
    var actionParams: ActionParams? = null
}
