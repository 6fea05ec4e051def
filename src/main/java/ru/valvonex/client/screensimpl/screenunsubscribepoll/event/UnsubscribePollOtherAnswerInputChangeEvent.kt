/*
 * Screen event carrying the current text of the other-answer input.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.event

import ru.valvonex.client.arch.event.ScreenEvent

class UnsubscribePollOtherAnswerInputChangeEvent(
    val text: String
) : ScreenEvent()
