/*
 * Chat button: display title, optional action and parameters, and an id defaulting to empty.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams

class ActionButton(
    val uiTitle: String,
    val action: Action?,
    val actionParams: ActionParams? = null,
    val uiId: String = "",
)
