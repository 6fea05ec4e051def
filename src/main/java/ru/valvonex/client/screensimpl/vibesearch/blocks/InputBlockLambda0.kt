/*
 * A Function0 whose classId picks the result. 0 reports whether a screen state's stop and start
 * counts are equal, 1 returns the last index of a VibeSearchState's items, and any other value
 * clears focus through a FocusManager.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.vibesearch.VibeSearchState

class InputBlockLambda0(val target: Any, val classId: Int) : Function0<Any> {
    override fun invoke(): Any = when (classId) {
        0 -> {
            val screenState = target as State<OnStartStopScreenState>
            screenState.value.countStop == screenState.value.countStart
        }
        1 -> {
            val s = target as VibeSearchState
            // An empty item list gives -1.
            s.items.size - 1
        }
        else -> {
            val localFocusManager = target as FocusManager
            localFocusManager.clearFocus()
        }
    }
}
