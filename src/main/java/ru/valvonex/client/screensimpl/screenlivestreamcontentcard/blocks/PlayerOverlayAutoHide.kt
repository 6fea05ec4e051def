/*
 * A suspend lambda that passes a shared job holder, a coroutine scope and the controls Animatable
 * to showOrHideControls. It takes the keepPlayerControlsUp flag from streamControlsInfoState on
 * every call.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import ru.valvonex.models.screen.state.livestream.StreamControlsInfoState

internal class PlayerOverlayAutoHide(
    private val streamControlsInfoState: StreamControlsInfoState,
    private val currentHideControlsJob: Ref.ObjectRef<Job?>,
    private val coroutineScope: CoroutineScope,
    private val controlsAnimation: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {

    // Runs on the captured scope, not on the one passed in.
    override suspend fun invoke(scope: CoroutineScope) {
        // No forceHide argument is given here, so showOrHideControls decides from
        // keepPlayerControlsUp alone. The flag is read from the held state object at call time,
        // not copied at construction.
        showOrHideControls(
            currentHideControlsJob = currentHideControlsJob,
            coroutineScope = coroutineScope,
            controlsAnimation = controlsAnimation,
            keepPlayerControlsUp = streamControlsInfoState.keepPlayerControlsUp
        )
    }
}
