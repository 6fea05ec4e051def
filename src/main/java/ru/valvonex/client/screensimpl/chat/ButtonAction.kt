/*
 * Holds a button's action, its optional parameters, and the type, title and id for display.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams

data class ButtonAction(
    val action: Action,
    val actionParams: ActionParams? = null,
    val uiType: String,
    val uiTitle: String,
    val uiId: String,
)
