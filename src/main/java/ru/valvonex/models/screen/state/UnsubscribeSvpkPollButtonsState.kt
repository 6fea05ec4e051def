/*
 * Groups the primary and other poll button states with a flag saying whether the other button is
 * enabled.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.processor.Value

class UnsubscribeSvpkPollButtonsState(
    @field:Value
    var isOtherButtonEnabled: Boolean = false,

    @field:Value
    var otherButtonState: UnsubscribeSvpkPollButtonState? = null,

    @field:Value
    var primaryButtonState: UnsubscribeSvpkPollButtonState? = null,
) : ScreenState()
