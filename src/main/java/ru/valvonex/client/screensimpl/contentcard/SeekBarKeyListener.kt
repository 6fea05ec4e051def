/*
 * Maps key codes from the seek bar to actions and returns whether the key was consumed. Back,
 * delete, escape and forward-delete call collapseTrailer with true, and down calls it with false.
 * Left and right send TrailerSeekDpadEvent with false and true. Up moves focus to play/pause. Only
 * the left, right and up branches first increment the shared counter.
 */
package ru.valvonex.client.screensimpl.contentcard

import android.view.KeyEvent
import androidx.compose.runtime.MutableIntState
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.contentcard.event.TrailerSeekDpadEvent
import ru.valvonex.uikit.compose.DpadFocusRequester

private class SeekBarKeyListener(
    private val rescheduleControlsHide: MutableIntState,
    private val screen: ScreenLocals,
    private val playPauseFr: DpadFocusRequester,
    private val collapseTrailer: (Boolean) -> Unit,
) : (Number) -> Boolean {
    // Returns true when the key has been handled
    override fun invoke(keyCode: Number) = when (keyCode.toInt()) {
        KeyEvent.KEYCODE_BACK,
        KeyEvent.KEYCODE_DEL,
        KeyEvent.KEYCODE_ESCAPE,
        KeyEvent.KEYCODE_FORWARD_DEL,
        -> {
            collapseTrailer.invoke(true)
            true
        }
        KeyEvent.KEYCODE_DPAD_LEFT -> {
            rescheduleControlsHide.intValue++
            screen.event(TrailerSeekDpadEvent(false))
            true
        }
        KeyEvent.KEYCODE_DPAD_RIGHT -> {
            rescheduleControlsHide.intValue++
            screen.event(TrailerSeekDpadEvent(true))
            true
        }
        KeyEvent.KEYCODE_DPAD_UP -> {
            rescheduleControlsHide.intValue++
            playPauseFr.requestFocus()
            true
        }
        KeyEvent.KEYCODE_DPAD_DOWN -> {
            collapseTrailer.invoke(false)
            true
        }
        else -> false
    }
}
