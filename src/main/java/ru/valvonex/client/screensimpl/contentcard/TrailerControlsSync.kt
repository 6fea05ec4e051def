/*
 * Makes controls visibility follow full trailer mode: shown when it is on, hidden when it is off,
 * as a suspend call that never actually suspends.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableState

internal class TrailerControlsSync(
    private val controlsVisible: MutableState<Boolean>,
    private val showTrailerFull: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        controlsVisible.value = showTrailerFull.value
    }
}
