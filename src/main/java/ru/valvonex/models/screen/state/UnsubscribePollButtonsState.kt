/*
 * Holds the two button captions and whether continuing is available; both captions default to
 * empty strings.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.processor.Value

class UnsubscribePollButtonsState(
    @field:Value
    var stayOnButtonText:String = "",

    @field:Value
    var continueButtonText: String = "",

    @field:Value
    var isContinueAvailable: Boolean = false,
) : ScreenState()
