/*
 * Describes one poll button: a caption and an identifier, both empty by default, plus an optional
 * action and its parameters.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

class UnsubscribeSvpkPollButtonState(
    @field:Value
    var caption: String = "",

    @field:Value
    var grootIdentifier: String = "",

    @field:Value
    var action: Action? = null,

    @field:Value
    var actionParams: ActionParams? = null,
) : ScreenState()
