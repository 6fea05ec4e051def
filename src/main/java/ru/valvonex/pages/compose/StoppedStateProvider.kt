package ru.valvonex.pages.compose

import androidx.compose.runtime.MutableState

// Source block for `snapshotFlow`: reads whether the screen is stopped.

internal class StoppedStateProvider(
    private val stoppedState: MutableState<Boolean>,
) : () -> Boolean {
    /**
     * Reads the value inside the block so that `snapshotFlow` tracks it and emits again when it
     * changes.
     */
    override fun invoke(): Boolean = stoppedState.value
}
