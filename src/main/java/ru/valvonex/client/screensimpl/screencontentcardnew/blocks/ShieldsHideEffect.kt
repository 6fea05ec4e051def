/*
 * Hides the shields five seconds after being called, but only if the trailer was playing and the
 * shields were shown at call time. Neither condition is checked again after the wait.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState

internal suspend fun shieldsHideEffect(
    trailerPlayerState: State<TrailerPlayerState>,
    isShieldsVisible: MutableState<Boolean>,
) {
    if (trailerPlayerState.value.state == TrailerPlayerState.State.PLAYING && isShieldsVisible.value) {
        delay(5 * 1000L)
        isShieldsVisible.value = false
    }
}
