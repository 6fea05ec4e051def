/*
 * Close-button click handler that fires CloseButtonClickEvent only while the given enabled state
 * is true. Clicks made while it is false are dropped.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import androidx.compose.runtime.State
import ru.valvonex.client.arch.event.CloseButtonClickEvent

internal class CloseButtonClick(
    private val buttonEnabled: State<Boolean>,
    private val screen: UnsubscribeGiftScreen,
) : () -> Unit {
    override fun invoke() {
        // The flag is read at click time, not when the handler is built.
        if (buttonEnabled.value) {
            screen.fireEvent(CloseButtonClickEvent())
        }
    }
}
