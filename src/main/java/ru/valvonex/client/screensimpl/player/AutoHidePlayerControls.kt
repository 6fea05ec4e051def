/*
 * Works out whether the player controls must stay up and passes that answer, with the caller's
 * scope, job and animation, to PlayerScreen.showOrHideControls.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.valvonex.models.screen.state.player.PlayerControlsInfoState

private suspend fun autoHidePlayerControls(
    coroutineScope: CoroutineScope,
    controlsInfoState: State<PlayerControlsInfoState>,
    keepControlsUp: MutableState<Boolean>,
    supervisorControlsJob: Job,
    controlsAnimation: Animatable<Float, AnimationVector1D>,
) {
    // Either source can hold the controls up: state false with the local flag true still gives
    // true, and only false with false lets them hide.
    val keepPlayerControlsUp = controlsInfoState.value.keepPlayerControlsUp || keepControlsUp.value
    PlayerScreen.showOrHideControls(
        coroutineScope = coroutineScope,
        supervisorControlsJob = supervisorControlsJob,
        controlsAnimation = controlsAnimation,
        keepControlsUp = keepPlayerControlsUp,
    )
}
