/*
 * Serves as a no-argument click callback for the trailer background: it passes the State's current
 * value on to onStateChange, then notifies the screen, and returns Unit whatever onStateChange
 * gives back.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.runtime.State
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundTrailerClickEvent

class BackgroundTrailerClickHandler(
    val state: State<Boolean>,
    val onStateChange: (Boolean, Boolean) -> Any?,
    val screen: ScreenLocals
) : () -> Any? {
    /**
     * Acts as onStateChange(state.value, false). The click event is always sent after the
     * callback.
     */
    override fun invoke(): Any? {
        // The state is read once per call, so whichever branch runs uses this one value.
        val value = state.value
        if (value) {
            onStateChange(true, false)
        } else {
            onStateChange(false, false)
        }
        screen.event(BackgroundTrailerClickEvent)
        return Unit
    }
}
