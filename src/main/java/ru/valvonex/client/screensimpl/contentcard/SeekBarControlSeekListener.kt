/*
 * Turns seek bar callbacks into screen actions: starting and moving the thumb are ignored, while a
 * finished seek bumps a counter and sends the final position as a trailer seek event.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableIntState
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.contentcard.event.TrailerSeekEvent
import ru.valvonex.uikit.seekbar.UiKitSeekBar

internal class SeekBarControlSeekListener(
    private val rescheduleControlsHide: MutableIntState,
    private val screen: ScreenLocals,
) : UiKitSeekBar.OnSeekListener {
    override fun onSeekEnd(bar: UiKitSeekBar, progress: Int) {
        // Incrementing gives this state a new value after every finished seek, even when the
        // position is the same as last time.
        rescheduleControlsHide.intValue++
        screen.event(TrailerSeekEvent(progress.toLong()))
    }

    override fun onSeekStart(bar: UiKitSeekBar, progress: Int) = Unit
    override fun onSeeking(bar: UiKitSeekBar, progress: Int) = Unit
}
