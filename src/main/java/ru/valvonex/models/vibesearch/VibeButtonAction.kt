/*
 * Action a vibe button runs plus optional parameters.
 */
package ru.valvonex.models.vibesearch

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

class VibeButtonAction : BaseValue() {
    @Value
    var action = Action.INDEX

    @Value
    var params: ActionParams? = null
}
