/*
 * Zero-argument click callback that increments the shared rescheduleControlsHide counter and then
 * sends BackgroundTrailerPlayPauseClickEvent through the screen's event method.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableIntState
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundTrailerPlayPauseClickEvent

private class PlayPauseClickAction(
    private val rescheduleControlsHide: MutableIntState,
    private val screen: ScreenLocals,
) : () -> Unit {
    override fun invoke() {
        // Each click changes the MutableIntState value, so Compose readers of that counter see a
        // new value every time.
        rescheduleControlsHide.intValue++
        screen.event(BackgroundTrailerPlayPauseClickEvent)
    }
}
