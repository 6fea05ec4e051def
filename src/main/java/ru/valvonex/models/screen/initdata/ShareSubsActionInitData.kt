/*
 * Screen data holding an optional action and its params, both null by default, which construction
 * copies into mutable properties.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

class ShareSubsActionInitData(action: Action? = null, actionParams: ActionParams? = null) :
    ScreenInitData() {

    @Value
    var actionParams: ActionParams? = null

    @Value
    var action: Action? = null

    init {
        this.action = action
        this.actionParams = actionParams
    }
}
