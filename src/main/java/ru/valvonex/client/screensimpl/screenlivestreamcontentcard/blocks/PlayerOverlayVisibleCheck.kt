/*
 * A plain callback that forces the controls to hide. It acts only when controlsAreFullyVisible is
 * true and keepPlayerControlsUp is false; in every other case it does nothing.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import ru.valvonex.models.screen.state.livestream.StreamControlsInfoState

internal class PlayerOverlayVisibleCheck(
    private val controlsAreFullyVisible: State<Boolean>,
    private val streamControlsInfoState: StreamControlsInfoState,
    private val currentHideControlsJob: Ref.ObjectRef<Job?>,
    private val coroutineScope: CoroutineScope,
    private val controlsAnimation: Animatable<Float, AnimationVector1D>,
) : () -> Unit {

    override fun invoke() {
        if (controlsAreFullyVisible.value && !streamControlsInfoState.keepPlayerControlsUp) {
            // keepPlayerControlsUp is left at showOrHideControls' default because the guard above
            // has already confirmed it is false. forceHide makes the call hide the controls.
            showOrHideControls(
                currentHideControlsJob = currentHideControlsJob,
                coroutineScope = coroutineScope,
                controlsAnimation = controlsAnimation,
                forceHide = true
            )
        }
    }
}
