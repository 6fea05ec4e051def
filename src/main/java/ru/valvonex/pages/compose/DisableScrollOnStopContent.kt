/*
 * Packs the three `DisableScrollOnStop` arguments into fixed fields and exposes them as a
 * parameterless composable slot.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.client.arch.state.OnStartStopScreenState

// Restarts `DisableScrollOnStop` with the arguments it was first composed with.

internal class DisableScrollOnStopContent(
    private val startScreenState: State<OnStartStopScreenState>,
    private val scrollDisabledState: MutableState<Boolean>,
    private val isAutoScrollDisabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // `startScreenState` is forwarded as a holder, so its current value is read inside the
        // callee.
        DisableScrollOnStop(
            startScreenState = startScreenState,
            scrollDisabledState = scrollDisabledState,
            isAutoScrollDisabled = isAutoScrollDisabled,
        )
    }
}
