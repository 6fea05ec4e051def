/*
 * Combines two visibility states into a snapshotFlow of pairs and hands each pair to
 * ControlsVisibilityCollector. snapshotFlow emits again only when the pair differs from the one it
 * emitted last.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import ru.valvonex.client.arch.ScreenLocals

private suspend fun collectControlsVisibility(
    controlsAreFullyVisible: State<Boolean>,
    controlsAreVisible: State<Boolean>,
    localScreen: ScreenLocals,
) {
    snapshotFlow<Pair<Boolean, Boolean>> {
        (
                controlsAreFullyVisible.value to
                        controlsAreVisible.value
                )
    }.collect(ControlsVisibilityCollector<Any?>(localScreen))
}
