/*
 * Suspending effect that moves D-pad focus to the grid's UpGridZero position, but only when the
 * start count is exactly 1. It does this by resolving that position's focus requester and
 * requesting focus on it, and on any other count it leaves focus alone.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusedPosition

class SearchScreenScreen21(
    private val startState: State<OnStartStopScreenState>,
    private val gridDpad: DpadFocusController
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(receiver: CoroutineScope) {
        if (startState.value.countStart == 1) {
            gridDpad.focusRequester(position = DpadFocusedPosition.UpGridZero)
                .invoke()
                .requestFocus()
        }
    }
}
