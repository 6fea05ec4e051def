/*
 * Forwards every text change of the other-answer input to the screen as an event carrying the full
 * text, without filtering.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import ru.valvonex.client.screensimpl.screenunsubscribepoll.event.UnsubscribePollOtherAnswerInputChangeEvent

internal class OtherAnswerInputChange(
    private val screen: UnsubscribeSvpkPollScreen
) : (String) -> Unit {
    override fun invoke(text: String) {
        screen.fireEvent(
            UnsubscribePollOtherAnswerInputChangeEvent(
                text,
            )
        )
    }
}
