package ru.valvonex.pages.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// Effect body: follows the stopped state and updates `scrollDisabledState`
// on every distinct change.

internal class DisableScrollOnStopCollector(
    private val stoppedState: MutableState<Boolean>,
    private val scrollDisabledState: MutableState<Boolean>,
    private val isAutoScrollDisabled: Boolean,
) {
    /**
     * Does not return until the calling coroutine is cancelled. The first emission sets the state
     * from the current stopped value.
     */
    suspend fun run() {
        // Repeated values are skipped, so the state is written only when the stopped flag flips.
        snapshotFlow(StoppedStateProvider(stoppedState))
            .distinctUntilChanged()
            .collect(ScrollDisabledCollector(scrollDisabledState, isAutoScrollDisabled))
    }
}

/**
 * Keeps scrolling disabled while the screen is stopped, as DisableScrollOnStopCollector does.
 */
internal suspend fun disableScrollEffect(
    stoppedState: MutableState<Boolean>,
    scrollDisabledState: MutableState<Boolean>,
    isAutoScrollDisabled: Boolean,
) = DisableScrollOnStopCollector(stoppedState, scrollDisabledState, isAutoScrollDisabled).run()
